package com.bravovex.mibdsx.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravovex.miband6faceapp.R;

import dialog.ThemedAlertDialogBuilder;

/**
 * Asks for confirmation before unfavoriting the selected faces. The task starts only from the
 * "Yes" handler.
 */
public class FavoriteRemoveClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteRemoveClickListener(FavoriteActivity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder confirm = new ThemedAlertDialogBuilder(activity, R.style.CustomAlert);
        confirm.a.f = "Want to Unfavorite the selected faces?";
        confirm.a.g = "Yes";
        confirm.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // UnfavoriteFacesTask is an inner class created on this activity, and its refresh
                // step reads that activity through task.activity.
                activity.new UnfavoriteFacesTask().execute(new Void[0]);
            }
        };
        confirm.a.i = "No";
        confirm.a.j = null;
        confirm.g();
    }
}
