/*
 * Load callback that fetches a rewarded ad ahead of time and keeps it in AdHolder.ad without
 * showing it.
 */
package app.skin;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdPreloader extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        AdHolder.ad = rewardedAd;
        Log.d("Rewardapp", "Ad was loaded.");
        rewardedAd.setFullScreenContentCallback(new RewardAdPreloadCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves no ad and closes any waiting dialog.
        Log.d("Rewardapp", loadAdError.getMessage());
        AdHolder.dismissDialog(AdHolder.dialog);
        AdHolder.ad = null;
    }
}
