// Stand-in for the ads SDK's OnUserEarnedRewardListener: serves no ads; see stubs/ads/README.md.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
