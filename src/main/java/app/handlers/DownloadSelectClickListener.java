/*
 * Turns on multi-select in the downloads list adapter on tap; does nothing if the adapter has not
 * been set yet.
 */
package app.handlers;

import android.view.View;

import app.adapters.DownloadSelectionState;

import com.bravovex.mibdsx.ui.activity.DownloadActivity;

/**
 * Enables multi-select mode for the downloads list.
 */
public class DownloadSelectClickListener implements View.OnClickListener {

	public final DownloadActivity activity;

	public DownloadSelectClickListener(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DownloadSelectionState adapter = activity.adapter;
		if (adapter != null) {
			adapter.setSelectionMode(true);
		}
	}
}
