/*
 * Load callback for the detail screen's interstitial: a loaded ad is stored in
 * activity.interstitialAd. A failure logs the error under the activity's tag and clears that
 * field.
 */
package app.handlers;

import android.util.Log;

import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

/**
 * Caches a ready interstitial, logging load failures and null-ifying on failure.
 */
public class DetailInterstitialLoader extends AdManagerInterstitialAdLoadCallback {

	public final DetailActivity activity;

	public DetailInterstitialLoader(DetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadError) {
		Log.i(activity.tag, loadError.getMessage());
		// Clearing the field means a failed load leaves no earlier ad behind for the activity to
		// show.
		activity.interstitialAd = null;
	}

	@Override
	public void onAdLoaded(AdManagerInterstitialAd ad) {
		activity.interstitialAd = ad;
		Log.i(activity.tag, "onAdLoaded");
	}
}
