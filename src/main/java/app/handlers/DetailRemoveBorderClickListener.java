/*
 * Handles the remove-border tap. Offline, it only shows a toast. For a tagged face it shows a
 * full-screen progress dialog and then a rewarded ad, loading one when AdHolder has none cached.
 * For an untagged face it records pending action 1 and goes straight to the storage request.
 */
package app.handlers;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import network.NetworkUtils;
import app.skin.AdHolder;
import app.skin.RewardAdFullScreenCallback;
import app.skin.RewardAdShowLoader;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Shows a rewarded ad first when the face requires it, then continues with the storage request.
 */
public class DetailRemoveBorderClickListener implements View.OnClickListener {

	public final DetailActivity activity;

	public DetailRemoveBorderClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		if (NetworkUtils.isNetworkAvailable(activity)) {
			if (activity.face.isTagged()) {
				DetailActivity activity = this.activity;
				OnUserEarnedRewardListener listener = activity.rewardListener;
				String adid = activity.getString(R.string.ad_manager_rewarded);

				// Kept in the static AdHolder.dialog, shared state that code outside this method
				// can reach to dismiss it; setCancelable(false) stops the user from closing it.
				AdHolder.dialog = new Dialog(activity, android.R.style.Theme_Black);
				View progressLayout = LayoutInflater.from(activity).inflate(R.layout.layout_remove_border, null);

				// requestWindowFeature has to come before setContentView, or the platform throws.
				AdHolder.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				AdHolder.dialog.getWindow().setBackgroundDrawableResource(R.color.transparent1);
				AdHolder.dialog.setContentView(progressLayout);
				AdHolder.dialog.setCancelable(false);
				AdHolder.dialog.show();

				// One request is built lazily and reused for every later rewarded load.
				if (AdHolder.request == null) {
					AdHolder.request = new AdManagerAdRequest.Builder().build();
				}

				if (AdHolder.ad == null) {
					// With no cached ad, RewardedAd.load runs asynchronously and reports to
					// RewardAdShowLoader, which is handed the reward listener.
					RewardAdShowLoader callback = new RewardAdShowLoader(activity, listener);
					RewardedAd.load(activity, adid, AdHolder.request, callback);

				} else {
					// dismiss the progress dialog before showing the cached ad
					AdHolder.dismissDialog(AdHolder.dialog);
					AdHolder.ad.setFullScreenContentCallback(new RewardAdFullScreenCallback());
					AdHolder.ad.show(activity, listener);
				}
			} else {
				activity.pendingAction = 1;
				activity.startStorageRequest(activity);
			}

		} else {
			Toast.makeText(activity, "Internet not connected!", Toast.LENGTH_SHORT).show();
		}
	}
}
