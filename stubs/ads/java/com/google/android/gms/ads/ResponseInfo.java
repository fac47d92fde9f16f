// Stand-in for the ads SDK's ResponseInfo: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

/** Only a type here; LoadAdError.getResponseInfo() returns null. */
public final class ResponseInfo {
    private ResponseInfo() {
    }
}
