// Stand-in for the ads SDK's RewardItem: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
