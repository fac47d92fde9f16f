// Stand-in for the ads SDK's LoadAdError: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Always null here: no ad server answered. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
