package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.FavoriteActivity;

/**
 * Leaves selection mode on the favorite screen, as back does.
 */
public class FavoriteCancelClickListener implements View.OnClickListener {

	public final FavoriteActivity activity;

	public FavoriteCancelClickListener(FavoriteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
