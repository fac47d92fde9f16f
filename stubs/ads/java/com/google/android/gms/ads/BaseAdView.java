// Stand-in for the ads SDK's BaseAdView: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Unit ID, size and request go unused here; the SDK's view fetches and displays an ad with them.
 */
public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts onAdFailedToLoad(no fill), or onAdLoaded() under test fill; no listener: nothing. */
    public void loadAd(AdRequest request) {
        boolean fill = StandIn.fills();
        LoadAdError error = StandIn.noFill();
        StandIn.post(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        });
    }
}
