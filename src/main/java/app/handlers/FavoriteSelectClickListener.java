/*
 * Turns on multi-select in the favorites list adapter on tap; does nothing if the adapter has not
 * been set yet.
 */
package app.handlers;

import android.view.View;

import app.adapters.DownloadSelectionState;

import com.bravovex.mibdsx.ui.activity.FavoriteActivity;

/**
 * Enables multi-select mode for the favorites list.
 */
public class FavoriteSelectClickListener implements View.OnClickListener {

	public final FavoriteActivity activity;

	public FavoriteSelectClickListener(FavoriteActivity activity) {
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
