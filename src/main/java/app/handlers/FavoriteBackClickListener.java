package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.FavoriteActivity;

/**
 * Finishes the favorite screen when the back arrow is tapped.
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
