/*
 * Full-screen callback with the same handling as the other reward callbacks: every event closes
 * AdHolder.dialog and clears AdHolder.ad. Unlike those, it takes no loader, so it can be attached
 * to any loaded rewarded ad.
 */
package app.skin;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardAdFullScreenCallback extends FullScreenContentCallback {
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
