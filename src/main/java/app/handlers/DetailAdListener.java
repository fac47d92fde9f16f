package app.handlers;

import android.view.View;

import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Hides the detail banner wrapper when loading fails and shows it once an ad is loaded.
 */
public class DetailAdListener extends AdListener {

	public final DetailActivity activity;

	public DetailAdListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError adError) {
		if (activity.binding != null && activity.binding.adFrame != null) {
			activity.binding.adFrame.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		if (activity.binding != null && activity.binding.adFrame != null) {
			activity.binding.adFrame.setVisibility(View.VISIBLE);
		}
	}
}
