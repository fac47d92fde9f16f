/*
 * Makes the download screen's back arrow act like the system back button by calling onBackPressed
 * on the activity.
 */
package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DownloadActivity;

/**
 * Performs back navigation on the download screen.
 */
public class DownloadBackClickListener implements View.OnClickListener {

	public final DownloadActivity activity;

	public DownloadBackClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
