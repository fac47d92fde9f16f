/*
 * Sets up the app-wide singletons once when the process starts: preference storage with its Gson
 * instance, the skin info writer, the API client, WorkManager and the mobile ads SDK. They are
 * kept in static fields, so they hold values only after onCreate has run. An inner manager loads
 * an app-open ad on request and keeps it with the time it was loaded, treating it as stale after a
 * fixed age.
 */
package com.bravovex.mibdsx.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.skin.PrefsStore;
import app.skin.SkinInfoWriter;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.ApiClient;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver, Configuration.Provider {
   public static WorkRequest loadingRequest;
   public static WorkManager workManager;
   public static App.AppOpenAdManager appOpenAdManager;

   public void onCreate() {
      super.onCreate();
      // The store instance is published before its gson and prefs fields are filled, so both are
      // assigned straight after, before anything else runs.
      PrefsStore.instance = new PrefsStore();
      PrefsStore.instance.gson = new GsonBuilder().create();
      // The "STORAGE" preferences are private, visible only to this app.
      PrefsStore.instance.prefs = this.getSharedPreferences("STORAGE", Context.MODE_PRIVATE);
      SkinInfoWriter.instance = new SkinInfoWriter();
      ApiClient.api = ApiClient.create(this);
      workManager = WorkManager.getInstance(this);
      // The completion callback is empty, so startup does not wait for the ads SDK to finish
      // initializing.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
         public void onInitializationComplete(InitializationStatus status) {
         }
      });
      // Only the manager is created here; no ad is requested until loadAd is called.
      appOpenAdManager = new AppOpenAdManager();
   }

   // WorkManager starts on first use with this configuration, not from a manifest provider, which a
   // test host does not run.
   public Configuration getWorkManagerConfiguration() {
      return new Configuration.Builder().build();
   }

   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   public void onActivityDestroyed(Activity activity) {
   }

   public void onActivityPaused(Activity activity) {
   }

   public void onActivityResumed(Activity activity) {
   }

   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   public void onActivityStarted(Activity activity) {
   }

   public void onActivityStopped(Activity activity) {
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public void onMoveToForeground() {
   }

   public static interface AppListener {
      void onShowAdComplete();
   }

   public class AppOpenAdManager {
      /**
       * ad, isLoading and loadTime together track one cached ad; loadTime holds wall-clock
       * milliseconds from Date.
       */
      public AppOpenAd ad = null;
      public boolean isLoading = false;
      public boolean isShowingAd = false;
      public long loadTime = 0L;

      // A loaded ad is considered usable for four hours
      public final boolean isAdAvailable() {
         // For example an ad loaded at time T is still available at T plus 14,399,999 ms but not
         // at T plus 14,400,000 ms.
         return this.ad != null && (new Date()).getTime() - this.loadTime < 14400000L;
      }

      public void loadAd(Context context) {
         // Skips the request while one is in flight or a fresh ad is cached, so repeated calls
         // start at most one load at a time.
         if(!this.isLoading && !this.isAdAvailable()) {
            this.isLoading = true;
            AdManagerAdRequest request = (new AdManagerAdRequest.Builder()).build();
            AppOpenAd.load(context, context.getResources().getString(R.string.ad_manager_openads), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
               // On failure only the loading flag is cleared, leaving any earlier ad and its load
               // time as they were so a later call can retry.
               public void onAdFailedToLoad(LoadAdError error) {
                  AppOpenAdManager.this.isLoading = false;
                  Log.d("AppOpenAdManager", "onAdFailedToLoad: " + error.getMessage());
               }
               public void onAdLoaded(AppOpenAd loadedAd) {
                  App.AppOpenAdManager.this.ad = loadedAd;
                  App.AppOpenAdManager.this.isLoading = false;
                  // The time is stamped when the ad arrives, not when it was requested, so the age
                  // check in isAdAvailable counts from here.
                  App.AppOpenAdManager.this.loadTime = (new Date()).getTime();
                  Log.d("AppOpenAdManager", "onAdLoaded.");
               }
            });
         }

      }
   }
}
