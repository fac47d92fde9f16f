/*
 * Process-wide static slots for the current rewarded ad, its ad request and a dialog, shared by
 * the ad load and full-screen callbacks.
 */
package app.skin;

import android.app.Dialog;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdHolder {
    public static RewardedAd ad;
    public static AdManagerAdRequest request;
    public static Dialog dialog;

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
