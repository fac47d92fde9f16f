/*
 * Handles the full-screen events of an app open ad owned by App.AppOpenAdManager. On dismissal or
 * on a failure to show, it clears the manager's ad and showing flag, tells the listener the ad
 * step is over, and then starts loading the next ad for the same activity.
 */
package com.bravovex.mibdsx.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final App.AppOpenAdManager appOpenAdManager;
    public final App.AppListener listener;
    public final Activity activity;

    public AppOpenAdCallback(App.AppOpenAdManager appOpenAdManager, App.AppListener listener, Activity activity) {
        this.appOpenAdManager = appOpenAdManager;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public void onAdDismissedFullScreenContent() {

        // This runs the same steps in the same order as the failure path below. The flag is reset
        // before the listener runs, so code reached from the listener sees no ad as showing.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        listener.onShowAdComplete();//on showing ad finish proceeding action
        appOpenAdManager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        listener.onShowAdComplete();//on showing ad finish proceeding action
        appOpenAdManager.loadAd(activity);

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // This only logs, because the caller sets isShowingAd before it calls show().
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
