/*
 * Full-screen callback for an ad that RewardAdShowLoader shows at once. On show, show failure and
 * dismissal alike, it closes the shared dialog and clears AdHolder.ad, so any later ad must be
 * loaded anew.
 */
package app.skin;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardAdDismissCallback extends FullScreenContentCallback {
    public RewardAdDismissCallback(RewardAdShowLoader loader) {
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
        AdHolder.dismissDialog(AdHolder.dialog);
        AdHolder.ad = null;
    }
}
