/*
 * Builds the rating dialog and gives each of its three buttons its own listener. Each listener is
 * handed the same RatePrefs and the dialog itself.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

import app.skin.LaterButtonListener;
import app.skin.NeverAskListener;
import app.skin.RateButtonListener;
import app.skin.RatePrefs;

import com.bravovex.miband6faceapp.R;

/**
 * Asks for a rating: Rate, Later or Never, each counted by its listener.
 */
public class RatingDialog {
	public final Dialog dialog;

	public RatingDialog(Activity activity) {
		dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_rating);
		// Created once and handed to all three listeners, so they work on the same preferences
		// object.
		RatePrefs prefs = new RatePrefs(activity);
		dialog.findViewById(R.id.rate).setOnClickListener(new RateButtonListener(prefs, dialog, false));
		dialog.findViewById(R.id.later).setOnClickListener(new LaterButtonListener(prefs, false, dialog));
		dialog.findViewById(R.id.never).setOnClickListener(new NeverAskListener(prefs, false, dialog));
	}
}
