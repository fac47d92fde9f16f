package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DetailActivity;

/**
 * Finishes the detail screen when the back arrow is tapped.
 */
public class DetailBackClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailBackClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
