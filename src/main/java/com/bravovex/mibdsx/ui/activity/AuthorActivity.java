package com.bravovex.mibdsx.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

import adapter.FaceAdapter;

import databinding.ActivityAuthorBinding;

import app.handlers.AuthorBannerLoader;

import listener.DownloadItemListener;

import app.skin.PrefsStore;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;

import e.h;

import i7.i_2;
import i7.j_2;
import i7.k_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import viewmodel.AuthorFacesLoader;
import viewmodel.AuthorViewModel;

public class AuthorActivity extends h implements DownloadItemListener {
   public static final int NO_SELECTION;
   public ActivityAuthorBinding binding;
   public FaceAdapter adapter;
   public AuthorViewModel viewModel;
   public ArrayList<Face> faces = new ArrayList<>();

   static {
      NO_SELECTION = 0;
   }

   @Override
   public void onFaceSelected(int position, Face face) {
      Intent intent = new Intent(this, DetailActivity.class);
      // The face is passed as a string extra under "face".
      intent.putExtra("face", PrefsStore.getInstance().gson.f(face));
      this.startActivity(intent);
   }

   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LayoutInflater inflater = this.getLayoutInflater();
      androidx.databinding.d_2 mapper = androidx.databinding.f_2.a;
      this.binding = (ActivityAuthorBinding)ViewDataBinding.f(inflater, R.layout.activity_author, null, false, null);
      this.setContentView(this.binding.e);
      this.binding.bannerContainer.post(new AuthorBannerLoader(this));
      // Looks up the view model in the activity's store, creating it when absent
      d0_2 store = this.p();
      c0_2.b_2 factory = this.l();
      String canonicalName = AuthorViewModel.class.getCanonicalName();
      // Local and anonymous classes have no canonical name, so no store key can be built for them.
      if(canonicalName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }
      // Using this key form with the default prefix means other lookups by the same key find the
      // same instance.
      String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
      b0_2 model = store.a.get(key);
      // An existing model of the right type is reused, so it survives activity recreation.
      if(AuthorViewModel.class.isInstance(model)) {
         if(factory instanceof c0_2.e_2) {
            ((c0_2.e_2)factory).b(model);
         }
      } else {
         model = factory instanceof c0_2.c_2 ? ((c0_2.c_2)factory).c(key, AuthorViewModel.class) : factory.a(AuthorViewModel.class);
         b0_2 previous = store.a.put(key, model);
         if(previous != null) {
            previous.a();
         }
      }
      this.viewModel = (AuthorViewModel)model;
      // The author may be null when the extra is absent. It is passed on as-is.
      String author = this.getIntent().getStringExtra("author");
      this.viewModel.authorName.l(author);
      Log.e("autor", "" + author);
      this.binding.setViewModel(this.viewModel);
      this.binding.o(this);
      this.viewModel.authorName.l(author);
      Objects.requireNonNull(this.viewModel);
      // Loads the author's faces in the background and shows them on the main thread
      ExecutorService executor = Executors.newSingleThreadExecutor();
      final i7.h future = (executor instanceof i_2 ? (i_2)executor
            : executor instanceof ScheduledExecutorService ? new k_2((ScheduledExecutorService)executor)
            : new j_2(executor)).submit_2(new AuthorFacesLoader(author));
      future.f(new Runnable() {
         public void run() {
            try {
               // Loaded faces are appended to the list. The recycler view gets its adapter only
               // after loading finishes.
               AuthorActivity.this.faces.addAll((Collection)future.get());
               AuthorActivity.this.adapter = new FaceAdapter(AuthorActivity.this, AuthorActivity.this.faces, AuthorActivity.this);
               AuthorActivity.this.binding.recyclerView.setAdapter(AuthorActivity.this.adapter);
            } catch (ExecutionException e) {
               e.printStackTrace();
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }, z.a_2.c(this));
      this.binding.backButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            AuthorActivity.this.onBackPressed();
         }
      });
   }
}
