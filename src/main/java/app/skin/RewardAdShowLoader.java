/*
 * Load callback that shows a rewarded ad as soon as it loads. On success it stores the ad in
 * AdHolder, closes the waiting dialog, attaches RewardAdDismissCallback and shows the ad on the
 * given activity, where rewardListener is told of an earned reward.
 */
package app.skin;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdShowLoader extends RewardedAdLoadCallback {
    public final Activity activity;
    public final OnUserEarnedRewardListener rewardListener;

    public RewardAdShowLoader(Activity activity, OnUserEarnedRewardListener rewardListener) {
        this.activity = activity;
        this.rewardListener = rewardListener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdHolder.ad = rewardedAd;
        Log.d("Rewardapp", "Ad was loaded.");

        // The dialog closes before show() so it does not sit over the ad.
        AdHolder.dismissDialog(AdHolder.dialog);

        RewardAdDismissCallback callback = new RewardAdDismissCallback(this);
        AdHolder.ad.setFullScreenContentCallback(callback);

        rewardedAd.show(activity, rewardListener);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Logs the error with its response info; no retry follows, and AdHolder.ad ends up null.
        Log.d("Rewardapp", loadAdError.getMessage() + loadAdError.getResponseInfo());
        AdHolder.dismissDialog(AdHolder.dialog);

        AdHolder.ad = null;
    }
}
