// Stand-in for the ads SDK's AdLoadCallback: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
