// Stand-in for the ads SDK's AdRequest: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
