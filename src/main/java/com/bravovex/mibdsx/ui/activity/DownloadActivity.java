/*
 * Lists the downloaded faces stored under DOWNLOADS with the last added first, opens a face's
 * detail screen on click, and offers a selection mode for deleting many at once. The adapter
 * reports selection changes through onSelectionChanged, which swaps the title bar for the cancel,
 * select-all and delete controls. DeleteDownloadsTask removes the adapter's selected faces from
 * preferences and from storage and hands the remaining list back to the adapter.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;
import java.util.Collections;

import app.handlers.DownloadBackClickListener;
import app.handlers.DownloadBannerLoader;
import app.handlers.DownloadCancelClickListener;
import app.handlers.DownloadSelectClickListener;
import app.handlers.DownloadToggleClickListener;
import app.handlers.StorageAccessActivity;

import app.skin.PrefsStore;

import adapter.DownloadAdapter;

import listener.FaceClickListener;
import listener.DownloadSelectionListener;

import databinding.ActivityDownloadBinding;

import viewmodel.DownloadViewModel;

public class DownloadActivity extends StorageAccessActivity implements FaceClickListener, DownloadSelectionListener {

    public static final int DEFAULT_MODE = 0;
    public ActivityDownloadBinding binding;
    public DownloadAdapter adapter;
    /**
     * Local copy of the stored downloads in display order; the adapter is built on this list.
     */
    public ArrayList<Face> faces =
            new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adContainer.post(new DownloadBannerLoader(this));
        DownloadViewModel viewModel = new ViewModelProvider(this)
                .get(DownloadViewModel.class);
        ArrayList<Face> downloads = PrefsStore.getInstance().getList("DOWNLOADS", Face.class);
        // A missing DOWNLOADS list counts as empty, which shows the not-found view.
        faces.addAll(downloads == null ? new ArrayList<Face>() : downloads);
        // The stored list is in the order faces were added, so reversing it puts the newest first.
        Collections.reverse(faces);
        adapter = new DownloadAdapter(this, faces,this, this);
        binding.recyclerView.setAdapter(adapter);
        // The empty view and the list show in turn, and select is hidden when there is nothing to
        // select.
        binding.notFound.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.select.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.select.setOnClickListener(new DownloadSelectClickListener(this));
        binding.selectAll.setOnClickListener(new DownloadToggleClickListener(this));
        binding.delete.setOnClickListener(new DownloadDeleteClickListener(this));
        binding.cancel.setOnClickListener(new DownloadCancelClickListener(this));
        binding.back.setOnClickListener(new DownloadBackClickListener(this));
    }

    public class DeleteDownloadsTask extends AsyncTask<Void, Void, ArrayList<Face>> {

        public DownloadActivity activity = DownloadActivity.this;
        public DeleteDownloadsTask() {
            super();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Storage is prepared on the main thread before the background deletion starts.
            currentStorage().prepare();
        }

        @Override
        public ArrayList<Face> doInBackground(Void... args) {
            ArrayList<Face> toDelete = adapter.selectedFaces;
            // The new display list is a copy of the current list without the selected faces;
            // removeAll relies on Face equality.
            ArrayList<Face> newdownloads = new ArrayList<>(faces);
            newdownloads.removeAll(toDelete);
            PrefsStore prefs = PrefsStore.getInstance();
            ArrayList<Face> downloads = prefs.getList("DOWNLOADS", Face.class);
            if (downloads == null) {
                downloads = new ArrayList<>();
            }
            // The same faces are also removed from the saved list so they stay gone after a
            // restart.
            downloads.removeAll(toDelete);
            prefs.putList("DOWNLOADS", downloads);
            ArrayList<String> filePaths = new ArrayList<>();
            for (Face face :
                    toDelete) {
                // Storage entries are keyed by face title, so titles are what deleteAll receives.
                String dir = face.getTitle();
                filePaths.add(dir);
            }
            currentStorage().deleteAll(filePaths);
            return newdownloads;
        }

        @Override
        public void onPostExecute(ArrayList<Face> afterDelFaces) {
            super.onPostExecute(afterDelFaces);
            adapter.setFaces(afterDelFaces);
            binding.notFound.setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(faces.isEmpty() ? View.GONE : View.VISIBLE);
            // The refresh runnable runs 100 ms after the adapter gets the new list.
            new Handler().postDelayed(new DownloadRefreshRunnable(this), 100);
        }
    }

    @Override
    public void onItemClick(int position, Face face) {
        Intent intent = new Intent(this, DetailActivity.class);
        // The face goes as JSON under "face", the extra that DetailActivity reads in onCreate.
        intent.putExtra("face", PrefsStore
                .getInstance().gson.toJson(face));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back leaves the mode and restores the title bar rather than closing
        // the screen.
        if (adapter != null && adapter.selectionMode) {
            adapter.resetSelection(true);
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.GONE);
            binding.selectAll.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.select.setVisibility(View.VISIBLE);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onSelectionChanged(int selected,boolean selectionMode) {
        // The visibility of cancel marks the current mode, so the toolbar changes only when the
        // mode actually flips.
        if (selectionMode && (binding.cancel.getVisibility() == View.GONE)) {
            binding.titleBar.setVisibility(View.INVISIBLE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.selectAll.setVisibility(View.VISIBLE);
            binding.select.setVisibility(View.GONE);
        } else if (!selectionMode && (binding.cancel.getVisibility() == View.VISIBLE)) {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.GONE);
            binding.selectAll.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
            binding.select.setVisibility(View.VISIBLE);
        }
        // Select-all shows as selected only when every item is selected, for example 5 of 5.
        binding.selectAll.setSelected(selected == (adapter.getItemCount()));
        binding.delete.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
    }
}
