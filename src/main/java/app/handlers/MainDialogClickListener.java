package app.handlers;

import android.view.View;

import app.dialogs.MainDialog;

import com.bravovex.mibdsx.ui.activity.MainActivity;

/**
 * Shows the main screen's dialog, if it has been created.
 */
public class MainDialogClickListener implements View.OnClickListener {

	public final MainActivity activity;

	public MainDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MainDialog mainDialog = activity.mainDialog;
		if (mainDialog != null)
			mainDialog.dialog.show();
	}
}
