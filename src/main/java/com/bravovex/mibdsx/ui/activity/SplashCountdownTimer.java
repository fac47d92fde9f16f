package com.bravovex.mibdsx.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Objects;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    /**
     * The CountDownTimer arguments are the total duration (j) and the tick interval (j2), both in
     * milliseconds.
     */
    public SplashCountdownTimer(SplashActivity activity2, long j, long j2) {
        super(j, j2);
        activity = activity2;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        SplashActivity splashActivity = activity;
        long j = millisUntilFinished / 1000;
        Objects.requireNonNull(splashActivity);
    }

    @Override
    public void onFinish() {
        SplashActivity splashActivity = activity;
        Objects.requireNonNull(splashActivity);
        Application app = activity.getApplication();
        // Without the App subclass the ad manager can't be reached, so go straight to
        // MainActivity.
        if (!(app instanceof App)) {
            Log.e("SplashActivity", "Failed to cast application to App.");
            SplashActivity splashActivity2 = activity;
            Objects.requireNonNull(splashActivity2);
            splashActivity2.startActivity(new Intent(splashActivity2, MainActivity.class));
            return;
        }

        App appInstance = (App) app;
        SplashActivity currentActivity = activity;
        App.AppListener listener = new App.AppListener() {
            @Override
            public void onShowAdComplete() {
                //program after showing ad done
                SplashActivity splashActivity = activity;
                Objects.requireNonNull(splashActivity);
                splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            }
        };
        Objects.requireNonNull(appInstance);
        App.AppOpenAdManager manager = App.appOpenAdManager;
        if (manager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // With no ad ready, continue to MainActivity at once and only then start loading, so
            // the splash never waits on an ad.
            listener.onShowAdComplete();
            manager.loadAd(currentActivity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback must be attached before show(). Dismissal or failure then clears the
            // manager and calls the listener, which opens MainActivity.
            manager.ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, listener, currentActivity));
            // The flag is set before show(), so a second request in between is turned away by the
            // isShowingAd check above.
            manager.isShowingAd = true;
            manager.ad.show(currentActivity);
        }
    }
}
