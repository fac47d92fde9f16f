// Stand-in for the ads SDK's OnInitializationCompleteListener: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
