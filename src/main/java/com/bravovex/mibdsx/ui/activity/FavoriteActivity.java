/*
 * Shows the stored favourites through a DownloadAdapter and lets several be ticked and removed at
 * once. onCreate loads FAVS, reverses it for display and wires the bar buttons to handler classes.
 * The adapter reports each selection change to onSelectionChanged, which swaps the title bar for
 * the selection bar and shows delete only while something is ticked. UnfavoriteFacesTask writes
 * the reduced list back to FAVS off the main thread, then refills the adapter on it. In selection
 * mode, back only ends the selection.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.ArrayList;
import java.util.Collections;

import app.base.BaseActivity;
import app.handlers.FavoriteBackClickListener;
import app.handlers.FavoriteBannerLoader;
import app.handlers.FavoriteCancelClickListener;
import app.handlers.FavoriteSelectClickListener;
import app.handlers.FavoriteToggleClickListener;

import app.skin.PrefsStore;

import adapter.DownloadAdapter;

import listener.FaceClickListener;
import listener.DownloadSelectionListener;

import databinding.ActivityFavoriteBinding;

/**
 * Lists the favourite faces (FAVS), newest first; selected faces can be unfavourited, their files
 * stay.
 */
public class FavoriteActivity extends BaseActivity implements FaceClickListener, DownloadSelectionListener {

    public ActivityFavoriteBinding binding;
    public DownloadAdapter adapter;
    /**
     * Newest-first copy shown on screen. The adapter holds this same list and its setFaces refills
     * it in place.
     */
    public ArrayList<Face> faces =
            new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posted to the container, so the banner loader runs on a later main-thread pass rather
        // than inside onCreate.
        binding.adContainer.post(new FavoriteBannerLoader(this));
        faces.addAll(PrefsStore.getInstance().getList("FAVS", Face.class));
        // DetailActivity appends new favourites, so reversing puts the most recent first.
        Collections.reverse(faces);
        adapter = new DownloadAdapter(this, faces, this, this);
        binding.recyclerView.setAdapter(adapter);
        // With nothing stored, the empty notice replaces the list and the select button is hidden.
        binding.notFound.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.select.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        binding.select.setOnClickListener(new FavoriteSelectClickListener(this));
        binding.selectAll.setOnClickListener(new FavoriteToggleClickListener(this));
        binding.delete.setOnClickListener(new FavoriteRemoveClickListener(this));
        binding.cancel.setOnClickListener(new FavoriteCancelClickListener(this));
        binding.back.setOnClickListener(new FavoriteBackClickListener(this));
    }

    /**
     * Removes the ticked faces from both the shown list and the stored FAVS. The preference write
     * happens in doInBackground and the screen update in onPostExecute.
     */
    public class UnfavoriteFacesTask extends AsyncTask<Void, Void, ArrayList<Face>> {

        public FavoriteActivity activity = FavoriteActivity.this;

        @Override
        public ArrayList<Face> doInBackground(Void... args) {
            ArrayList<Face> toRemove = adapter.selectedFaces;
            ArrayList<Face> newfavs = new ArrayList<>(faces);
            // removeAll drops every entry equal to a ticked face under Face.equals, so duplicates
            // of a ticked face go as well.
            newfavs.removeAll(toRemove);
            // The stored list keeps its oldest-first order.
            PrefsStore prefs = PrefsStore.getInstance();
            // The stored list is read fresh instead of being rebuilt from the reversed copy, so it
            // keeps its own order and loses only the ticked faces.
            ArrayList<Face> favs = prefs.getList("FAVS", Face.class);
            favs.removeAll(toRemove);
            prefs.putList("FAVS", favs);
            return newfavs;
        }

        @Override
        public void onPostExecute(ArrayList<Face> afterRemoveFaces) {
            super.onPostExecute(afterRemoveFaces);
            // setFaces refills faces in place and clears the selection, so the isEmpty checks
            // below see the new contents.
            adapter.setFaces(afterRemoveFaces);
            binding.notFound.setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
            binding.recyclerView.setVisibility(faces.isEmpty() ? View.GONE : View.VISIBLE);
            // FavoriteRefreshRunnable runs 100 ms later on the Handler of the thread running
            // onPostExecute.
            new Handler().postDelayed(new FavoriteRefreshRunnable(this), 100);
        }
    }

    @Override
    public void onItemClick(int position, Face face) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("face", PrefsStore
                .getInstance().gson.toJson(face));
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A back press in selection mode only leaves selection; the screen stays open.
        if (adapter.selectionMode) {
            // true also ends selection mode, and through setAllSelected the listener gets
            // selectionMode false and hides the selection bar.
            adapter.resetSelection(true);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onSelectionChanged(int selected, boolean selectionMode) {
        // Cancel's visibility marks whether the selection bar is up.
        if (selectionMode && (binding.cancel.getVisibility() == View.GONE)) {
            binding.titleBar.setVisibility(View.INVISIBLE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.selectAll.setVisibility(View.VISIBLE);
            binding.select.setVisibility(View.GONE);
        } else if (!selectionMode && (binding.cancel.getVisibility() == View.VISIBLE)) {
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.cancel.setVisibility(View.GONE);
            binding.selectAll.setVisibility(View.GONE);
            binding.select.setVisibility(View.VISIBLE);
        }
        // Select-all shows as on when the count equals the row count, as with 3 of 3 ticked. After
        // the last favourite is removed, 0 equals 0 and it shows as on too.
        binding.selectAll.setSelected(selected == adapter.getItemCount());
        binding.delete.setVisibility(selected > 0 ? View.VISIBLE : View.GONE);
    }
}
