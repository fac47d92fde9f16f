/*
 * Builds the main menu dialog and wires each of its three entries to close the dialog and open one
 * screen. The id array and the class array are paired by index, so both must keep the same order
 * and length.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.DownloadActivity;
import com.bravovex.mibdsx.ui.activity.FavoriteActivity;
import com.bravovex.mibdsx.ui.activity.PrivacyPolicy;

/**
 * The main menu: Favourites, Downloads and the privacy page.
 */
public class MainDialog {
	public final Dialog dialog;

	public MainDialog(final Activity activity) {
		dialog = new Dialog(activity);
		dialog.setContentView(R.layout.dialog_main);
		int[] entries = {R.id.favorites, R.id.downloads, R.id.privacy};
		final Class<?>[] screens = {FavoriteActivity.class, DownloadActivity.class, PrivacyPolicy.class};
		for (int i = 0; i < entries.length; i++) {
			// Each pass captures its own class in a final local, so each entry's listener opens
			// its matching screen.
			final Class<?> screen = screens[i];
			dialog.findViewById(entries[i]).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					dialog.dismiss();
					activity.startActivity(new Intent(activity, screen));
				}
			});
		}
	}
}
