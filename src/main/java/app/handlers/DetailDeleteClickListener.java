/*
 * Asks for confirmation in a styled material dialog before deleting the current face. Only the Yes
 * button starts anything: it records pending action 2 and asks the activity for storage access.
 */
package app.handlers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.DetailActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Confirms deletion of the face and triggers the removal flow.
 */
public class DetailDeleteClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailDeleteClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity, R.style.CustomAlert);
		builder.setMessage("Want to delete this face?");
		DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Set before the storage request, because that request can run the activity's
				// pending action at once when access is already granted.
				activity.pendingAction = 2;
				activity.startStorageRequest(activity);
			}
		};
		builder.setPositiveButton("Yes", callback);
		// A null listener just closes the dialog, so No leaves the face untouched.
		builder.setNegativeButton("No", null);

		builder.show();
	}
}
