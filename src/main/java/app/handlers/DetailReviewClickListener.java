package app.handlers;

import android.view.View;

import app.dialogs.RatingDialog;

import com.bravovex.mibdsx.ui.activity.DetailActivity;

/**
 * Launches the in-app review flow, or falls back to a rating dialog when unavailable.
 */
public class DetailReviewClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailReviewClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.reviewInfo != null) {
			ReviewDialogListener listener = new ReviewDialogListener(this);
			activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo).addOnCompleteListener(listener);
		} else {
			new RatingDialog(activity).dialog.show();
		}
	}
}
