/*
 * Runnable that switches on kind. With 0 it treats target as the PrivacyPolicy screen and loads an
 * anchored adaptive banner into its adContainer. Any other value treats target as a
 * BackgroundWorker and calls execute(false). The kind must match the target's type, since each
 * branch casts it.
 */
package app.handlers;

import android.util.DisplayMetrics;
import android.view.Display;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.activity.PrivacyPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import worker.BackgroundWorker;

/**
 * Runs either the privacy policy banner setup (kind 0) or a deferred worker call.
 */
public final class PrivacyPolicyTask implements Runnable {

	public final int kind;
	public final Object target;

	public PrivacyPolicyTask(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				PrivacyPolicy activity = (PrivacyPolicy) target;
				BaseAdView adView = new AdManagerAdView(activity);
				adView.setAdUnitId(activity.getString(R.string.ad_manager_banner));
				AdSize adSize;

				activity.binding.adContainer.addView(adView);

				Display display = activity.getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				display.getMetrics(outMetrics);

				float density = outMetrics.density;
				float widthPixels = activity.binding.adContainer.getWidth();

				// Zero means the container has no layout yet, so the display width is used
				// instead.
				if (widthPixels == 0) {
					widthPixels = outMetrics.widthPixels;
				}

				int adWidth = (int) (widthPixels / density);
				adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
				adView.setAdSize(adSize);
				AdRequest request = new AdRequest.Builder().build();
				adView.loadAd(request);
				// Without this return, case 0 would fall through to default and cast the
				// PrivacyPolicy activity to BackgroundWorker.
				return;

			default:
				((BackgroundWorker) target).execute(false);
		}
	}
}
