package app.handlers;

import app.dialogs.RatingDialog;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Shows the rating dialog once the review flow has completed.
 */
public final class ReviewDialogListener implements OnCompleteListener {

	public final Object data;

	public ReviewDialogListener(Object data) {
		this.data = data;
	}

	@Override
	public void onComplete(Task task) {
		DetailReviewClickListener listener = (DetailReviewClickListener) data;
		new RatingDialog(listener.activity).dialog.show();
	}
}
