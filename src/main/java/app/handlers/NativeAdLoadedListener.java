/*
 * When a native ad finishes loading, stores it on the detail screen and shows it in the screen's
 * ad frame. The ad view is minimal and holds only a headline text.
 */
package app.handlers;

import android.widget.TextView;

import com.bravovex.mibdsx.ui.activity.DetailActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Keeps a loaded native ad on the detail screen and shows it in its ad frame.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

	public final DetailActivity activity;

	public NativeAdLoadedListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeAdLoaded(NativeAd nativeAd) {
		activity.nativeAd = nativeAd;
		NativeAdView adView = new NativeAdView(activity);
		TextView headline = new TextView(activity);
		headline.setText(nativeAd.getHeadline());
		adView.addView(headline);
		adView.setHeadlineView(headline);
		// The headline view is registered before setNativeAd, so the ad view already knows which
		// child shows the headline when it takes the ad.
		adView.setNativeAd(nativeAd);
		// Old contents are removed first, so a later load replaces the previous ad view instead of
		// stacking next to it.
		activity.binding.adFrame.removeAllViews();
		activity.binding.adFrame.addView(adView);
	}
}
