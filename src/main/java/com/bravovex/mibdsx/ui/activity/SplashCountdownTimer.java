/*
 * When the splash countdown ends, this either shows the app open ad before opening MainActivity or
 * opens MainActivity at once. The shared App.appOpenAdManager decides which. If an ad is already
 * showing, nothing is done. If no ad is available, the user moves on and a load starts. If an ad
 * is ready, it is shown with an AppOpenAdCallback that opens MainActivity once the ad is dismissed
 * or fails.
 */
package com.bravovex.mibdsx.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    /**
     * The CountDownTimer arguments are the total duration and the tick interval, both in
     * milliseconds.
     */
    public SplashCountdownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = splashActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Application app = activity.getApplication();
        if (!(app instanceof App)) {
            Log.e("SplashActivity", "Failed to cast application to App.");
            activity.startActivity(new Intent(activity, MainActivity.class));
            return;
        }

        App.AppListener listener = new App.AppListener() {
            @Override
            public void onShowAdComplete() {
                //program after showing ad done
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        };
        App.AppOpenAdManager manager = App.appOpenAdManager;
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The user is sent on first, and the load only prepares an ad for a later launch.
            listener.onShowAdComplete();
            manager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, listener, activity));
            // The flag is set before show(), so a second finish while the ad is up takes the first
            // branch.
            manager.isShowingAd = true;
            manager.ad.show(activity);
        }
    }
}
