package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DownloadActivity;

/**
 * Finishes the download screen when the back arrow is tapped.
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
