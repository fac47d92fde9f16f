/*
 * Click handler that, unless suppressCount is set, stores NEVER_ENABLED as true in the owner's
 * preferences, then always dismisses the dialog. apply() saves asynchronously, so dismissal does
 * not wait for the write.
 */
package app.skin;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class NeverAskListener implements View.OnClickListener {
    public final RatePrefs owner;
    public final boolean suppressCount;
    public final Dialog dialog;

    public NeverAskListener(RatePrefs owner, boolean suppressCount, Dialog dialog) {
        this.owner = owner;
        this.suppressCount = suppressCount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (!suppressCount) {
            SharedPreferences.Editor editor = owner.prefs.edit();
            editor.putBoolean("NEVER_ENABLED", true);
            editor.apply();
        }
        dialog.dismiss();
    }
}
