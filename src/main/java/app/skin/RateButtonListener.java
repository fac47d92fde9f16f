/*
 * Click handler that dismisses the dialog, counts the click under RATE_CLICK unless suppressCount
 * is set, and opens this app's store listing using the activity's own package name.
 */
package app.skin;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateButtonListener implements View.OnClickListener {
    public final RatePrefs owner;
    public final Dialog dialog;
    public final boolean suppressCount;

    public RateButtonListener(RatePrefs owner, Dialog dialog, boolean suppressCount) {
        this.owner = owner;
        this.dialog = dialog;
        this.suppressCount = suppressCount;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed before the store opens, so the dialog is gone when the user returns.
        dialog.dismiss();
        if (!suppressCount) {
            int rateClicks = owner.prefs.getInt("RATE_CLICK", 0);
            SharedPreferences.Editor editor = owner.prefs.edit();
            editor.putInt("RATE_CLICK", rateClicks + 1);
            editor.apply();
        }
        // The market scheme targets the store app; the flags open it in a separate task that is
        // kept out of history.
        Uri uri = Uri.parse("market://details?id=" + owner.activity.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            owner.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            owner.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
        }
    }
}
