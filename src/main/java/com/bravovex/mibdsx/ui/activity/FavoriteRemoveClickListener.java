/*
 * Asks the user to confirm unfavoriting the selected faces. On Yes, it starts an
 * UnfavoriteFacesTask bound to the given FavoriteActivity.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravovex.miband6faceapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class FavoriteRemoveClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteRemoveClickListener(FavoriteActivity favoriteActivity) {
        activity = favoriteActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder confirm = new MaterialAlertDialogBuilder(activity, R.style.CustomAlert);
        confirm.setMessage("Want to Unfavorite the selected faces?");
        DialogInterface.OnClickListener yes = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each Yes creates a fresh inner task tied to this activity and runs it with no
                // arguments.
                activity.new UnfavoriteFacesTask().execute(new Void[0]);
            }
        };
        confirm.setPositiveButton("Yes", yes);
        // With a null listener, No only closes the dialog and the favorites stay unchanged.
        confirm.setNegativeButton("No", null);
        confirm.show();
    }
}
