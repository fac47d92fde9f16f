/*
 * Completion listener for the in-app review flow started by DetailReviewClickListener. Whatever
 * the task's result, it then shows a RatingDialog on that listener's activity.
 */
package app.handlers;

import app.dialogs.RatingDialog;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Shows the rating dialog once the review flow has completed.
 */
public final class ReviewDialogListener implements OnCompleteListener {

	public final DetailReviewClickListener listener;

	public ReviewDialogListener(DetailReviewClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete(Task task) {
		new RatingDialog(listener.activity).dialog.show();
	}
}
