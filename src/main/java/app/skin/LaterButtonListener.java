/*
 * Click handler that, unless suppressCount is set, increments LATER_COUNT in the owner's
 * preferences and stores the click time in epoch milliseconds under LATER_COUNT_CLOCK, then always
 * dismisses the dialog.
 */
package app.skin;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class LaterButtonListener implements View.OnClickListener {
    public final RatePrefs owner;
    public final boolean suppressCount;
    public final Dialog dialog;

    public LaterButtonListener(RatePrefs owner, boolean suppressCount, Dialog dialog) {
        this.owner = owner;
        this.suppressCount = suppressCount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!suppressCount) {
            // A missing count reads as 0, so the first counted click stores 1.
            int laterCount = owner.prefs.getInt("LATER_COUNT", 0);
            SharedPreferences.Editor editor = owner.prefs.edit();
            editor.putInt("LATER_COUNT", laterCount + 1);
            editor.putLong("LATER_COUNT_CLOCK", System.currentTimeMillis());
            editor.apply();
        }
        dialog.dismiss();
    }
}
