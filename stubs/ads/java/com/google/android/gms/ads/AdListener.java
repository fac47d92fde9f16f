// Stand-in for the ads SDK's AdListener: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
