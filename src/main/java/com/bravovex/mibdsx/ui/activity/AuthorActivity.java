/*
 * Shows the faces of one author, whose name arrives in the launching intent under "author". The
 * name goes into the view model bound to the layout. The face list is loaded on a background
 * thread and handed to a new adapter on the main thread once ready. Tapping a face opens
 * DetailActivity with that face serialized to JSON.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import adapter.FaceAdapter;

import databinding.ActivityAuthorBinding;

import app.handlers.AuthorBannerLoader;

import listener.FaceClickListener;

import app.skin.PrefsStore;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import viewmodel.AuthorFacesLoader;
import viewmodel.AuthorViewModel;

public class AuthorActivity extends AppCompatActivity implements FaceClickListener {
   public static final int NO_SELECTION;
   public ActivityAuthorBinding binding;
   public FaceAdapter adapter;
   public AuthorViewModel viewModel;
   public ArrayList<Face> faces = new ArrayList<>();

   static {
      NO_SELECTION = 0;
   }

   @Override
   public void onItemClick(int position, Face face) {
      Intent intent = new Intent(this, DetailActivity.class);
      // The face travels as a JSON string made by the shared Gson, so the receiving screen has to
      // parse it back into a Face.
      intent.putExtra("face", PrefsStore.getInstance().gson.toJson(face));
      this.startActivity(intent);
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and then set as the content view, so the binding's root becomes
      // the whole screen.
      this.binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_author, null, false);
      this.setContentView(this.binding.getRoot());
      this.binding.bannerContainer.post(new AuthorBannerLoader(this));
      // Looks up the view model in the activity's store, creating it when absent
      this.viewModel = new ViewModelProvider(this).get(AuthorViewModel.class);
      String author = this.getIntent().getStringExtra("author");
      this.viewModel.authorName.setValue(author);
      Log.e("autor", "" + author);
      this.binding.setViewModel(this.viewModel);
      // Setting the lifecycle owner lets LiveData such as authorName update the bound views while
      // this activity is active.
      this.binding.setLifecycleOwner(this);
      this.viewModel.authorName.setValue(author);
      Objects.requireNonNull(this.viewModel);
      // Loads the author's faces in the background and shows them on the main thread
      ExecutorService executor = Executors.newSingleThreadExecutor();
      final ListenableFuture<List<Face>> future = MoreExecutors.listeningDecorator(executor).submit(new AuthorFacesLoader(author));
      // shutdown lets the already submitted load finish and only then ends the executor's thread,
      // so the thread does not outlive the task.
      executor.shutdown();
      future.addListener(new Runnable() {
         public void run() {
            try {
               // The listener runs only after the future completes, so get returns at once; faces
               // is appended to rather than replaced.
               AuthorActivity.this.faces.addAll(future.get());
               AuthorActivity.this.adapter = new FaceAdapter(AuthorActivity.this, AuthorActivity.this.faces, AuthorActivity.this);
               AuthorActivity.this.binding.recyclerView.setAdapter(AuthorActivity.this.adapter);
            } catch (ExecutionException e) {
               e.printStackTrace();
               // A failed load shows a toast and leaves the list with no adapter; an interrupt is
               // only logged.
               Toast.makeText(AuthorActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }, ContextCompat.getMainExecutor(this));
      this.binding.backButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            AuthorActivity.this.onBackPressed();
         }
      });
   }
}
