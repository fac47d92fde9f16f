// Shared helper for the ads SDK stand-in (not an SDK class): serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    static volatile boolean testFill;

    private StandIn() {
    }

    static boolean fills() {
        return testFill;
    }

    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs task later on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts onAdLoaded(ad) when test fill is on, else onAdFailedToLoad(no fill); null callback: nothing. */
    public static <T> void deliver(AdLoadCallback<T> callback, T ad) {
        if (callback == null) {
            return;
        }
        if (fills()) {
            post(() -> callback.onAdLoaded(ad));
        } else {
            LoadAdError error = noFill();
            post(() -> callback.onAdFailedToLoad(error));
        }
    }
}
