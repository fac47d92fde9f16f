// Stand-in for the ads SDK's InitializationStatus: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
