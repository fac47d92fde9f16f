/*
 * Makes the favorite screen's back arrow act like the system back button by calling onBackPressed
 * on the activity.
 */
package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.FavoriteActivity;

/**
 * Performs back navigation on the favorite screen.
 */
public class FavoriteBackClickListener implements View.OnClickListener {

	public final FavoriteActivity activity;

	public FavoriteBackClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
