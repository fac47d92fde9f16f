// Stand-in for the ads SDK's AppOpenAd: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public final class AppOpenAd {
    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /** Posts onAdFailedToLoad(no fill), or onAdLoaded(ad) under test fill. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        StandIn.deliver(loadCallback, new AppOpenAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Calls onAdShowedFullScreenContent() now, then posts onAdDismissedFullScreenContent(). */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        StandIn.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
