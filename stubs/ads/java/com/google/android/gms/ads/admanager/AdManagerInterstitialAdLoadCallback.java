// Stand-in for the ads SDK's AdManagerInterstitialAdLoadCallback: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
