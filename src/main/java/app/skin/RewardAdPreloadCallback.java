/*
 * Full-screen callback for an ad loaded in advance by RewardAdPreloader. Every event closes
 * AdHolder.dialog and clears AdHolder.ad; on dismissal the ad is cleared before the dialog closes,
 * which leaves the same end state.
 */
package app.skin;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardAdPreloadCallback extends FullScreenContentCallback {
    public RewardAdPreloadCallback(RewardAdPreloader preloader) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("Rewardapp", "Ad was shown.");

        AdHolder.dismissDialog(AdHolder.dialog);
        AdHolder.ad = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Rewardapp", "Ad failed to show.");
        AdHolder.dismissDialog(AdHolder.dialog);
        AdHolder.ad = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Rewardapp", "Ad was dismissed.");
        AdHolder.ad = null;
        AdHolder.dismissDialog(AdHolder.dialog);
    }
}
