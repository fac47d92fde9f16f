package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DownloadActivity;

/**
 * Leaves selection mode on the download screen, as back does.
 */
public class DownloadCancelClickListener implements View.OnClickListener {

	public final DownloadActivity activity;

	public DownloadCancelClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
