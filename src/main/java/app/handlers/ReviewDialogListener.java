package app.handlers;

import app.dialogs.RatingDialog;

import tasks.CompleteListener;
import tasks.ReviewTask;

/**
 * Shows the rating dialog once the review flow has completed.
 */
public final class ReviewDialogListener implements CompleteListener {

	public final Object data;

	public ReviewDialogListener(Object data) {
		this.data = data;
	}

	@Override
	public void onComplete(ReviewTask task) {
		DetailReviewClickListener listener = (DetailReviewClickListener) data;
		new RatingDialog(listener.activity).dialog.show();
	}
}
