/*
 * Builds an ad-manager banner in the download screen's adContainer and loads it at an anchored
 * adaptive size. The view is added first. The width in dp comes from the container, or from the
 * display before layout. Only then are the size set and the request sent.
 */
package app.handlers;

import android.util.DisplayMetrics;
import android.view.Display;

import app.display.DisplayHelper;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.DownloadActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Sets up the adaptive anchored banner for the download screen.
 */
public final class DownloadBannerLoader implements Runnable {

	public final DownloadActivity activity;

	public DownloadBannerLoader(DownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {

		BaseAdView adView = new AdManagerAdView(activity);
		adView.setAdUnitId(activity.getString(R.string.ad_manager_banner));
		AdSize adSize;

		activity.binding.adContainer.addView(adView);

		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = DisplayHelper.getMetrics(display);

		float density = outMetrics.density;
		float widthPixels = activity.binding.adContainer.getWidth();

		// An unmeasured container reports 0, so the display width is used instead.
		if (widthPixels == 0) {
			widthPixels = outMetrics.widthPixels;
		}

		// Adaptive sizes take dp: 720 px at density 2.0 gives 360.
		int adWidth = (int) (widthPixels / density);
		adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
		adView.setAdSize(adSize);
		AdRequest request = new AdRequest.Builder().build();
		adView.loadAd(request);
	}
}
