// Stand-in for the ads SDK's AdManagerInterstitialAd: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public final class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;

    private AdManagerInterstitialAd() {
    }

    /** Posts onAdFailedToLoad(no fill), or onAdLoaded(ad) under test fill. */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        StandIn.deliver(loadCallback, new AdManagerInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Posts onAdShowedFullScreenContent() then onAdDismissedFullScreenContent(), to the callback set
     * by then (the app sets it right after show()).
     */
    public void show(Activity activity) {
        StandIn.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
