// Stand-in for the ads SDK's AdLoader: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Keeps only the builder's native-ad listener and ad listener; the context, ad unit ID, native-ad
 * options and request are all ignored here, where the SDK's loader uses them to request an ad over
 * the network.
 */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * Posts AdListener.onAdFailedToLoad(no fill); under test fill posts a NativeAd ("Test ad") to
     * the native listener, then AdListener.onAdLoaded(). Null listeners are skipped.
     */
    public void loadAd(AdRequest request) {
        boolean fill = StandIn.fills();
        LoadAdError error = StandIn.noFill();
        StandIn.post(() -> {
            if (fill) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd("Test ad"));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
