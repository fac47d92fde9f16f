// Stand-in for the ads SDK's NativeAd: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;

    /** Made by AdLoader under test fill; tests may make one too. */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
