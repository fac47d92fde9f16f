/*
 * Asks the user to confirm deleting the selected downloaded faces. On Yes, it starts a
 * DeleteDownloadsTask bound to the given DownloadActivity.
 */
package com.bravovex.mibdsx.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravovex.miband6faceapp.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DownloadDeleteClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    public DownloadDeleteClickListener(DownloadActivity downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder confirm = new MaterialAlertDialogBuilder(activity, R.style.CustomAlert);
        confirm.setMessage("Want to delete the selected faces?");
        DialogInterface.OnClickListener yes = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each Yes creates a fresh inner task tied to this activity and runs it with no
                // arguments.
                activity.new DeleteDownloadsTask().execute(new Void[0]);
            }
        };
        confirm.setPositiveButton("Yes", yes);
        // With a null listener, No only closes the dialog and nothing is deleted.
        confirm.setNegativeButton("No", null);
        confirm.show();
    }
}
