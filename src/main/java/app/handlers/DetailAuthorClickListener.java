/*
 * When the network is up, a tap opens AuthorActivity for the current face's author; otherwise it
 * only shows a short toast.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import network.NetworkUtils;

import com.bravovex.mibdsx.ui.activity.AuthorActivity;
import com.bravovex.mibdsx.ui.activity.DetailActivity;

/**
 * Opens the author screen for the current face after an internet check.
 */
public class DetailAuthorClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailAuthorClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			// Re-reads the face from the view model so activity.face holds the current value
			// before its author is read.
			activity.face = activity.viewModel.face.getValue();
			Intent intent = new Intent(activity, AuthorActivity.class);
			intent.putExtra("author", activity.face.getAuthor());
			activity.startActivity(intent);
			// showInterstitialAd runs only on the online path, after the author screen has been
			// launched.
			activity.showInterstitialAd();
		} else {
			Toast.makeText(activity, "Internet not available!", Toast.LENGTH_SHORT).show();
		}
	}
}
