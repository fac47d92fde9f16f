// Stand-in for the ads SDK's RewardedAdLoadCallback: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
