// Stand-in for the ads SDK's MobileAds: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus() {
            };
            StandIn.post(() -> listener.onInitializationComplete(status));
        }
    }

    /** Test hook (not in the real SDK): when true, loads fill with a working test ad. Default false. */
    public static void setTestFill(boolean fill) {
        StandIn.testFill = fill;
    }
}
