/*
 * Robolectric tests of the rewarded-ad helpers and the rating-dialog buttons. The tests share
 * state through the static AdHolder.ad and AdHolder.dialog; reset() clears both after each test,
 * along with the test fill flag, so one test's ad or dialog never reaches the next. The first test
 * checks that the preloader stores a loaded ad, and that every load failure and every full-screen
 * outcome of the three callbacks clears the ad and dismisses the dialog. The second checks that
 * the show loader shows the ad and pays the reward. The third covers the later and never buttons
 * and the rate button's web fallback.
 */
package app.skin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdsAndRatingTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void reset() {
        MobileAds.setTestFill(false);
        AdHolder.ad = null;
        AdHolder.dialog = null;
    }

    /**
     * Returns a dialog that is already showing, so a test can check that the code under test
     * dismissed it.
     */
    private Dialog shown() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        return dialog;
    }

    /**
     * Loads with a fixed unit id and an empty request; whether the load fills depends on the flag
     * set through setTestFill.
     */
    private void load(RewardedAdLoadCallback callback) {
        RewardedAd.load(activity, "unit", new AdManagerAdRequest.Builder().build(), callback);
    }

    @Test
    public void preloaderKeepsTheAdAndFailuresAndOutcomesClearIt() throws Exception {
        MobileAds.setTestFill(true);
        load(new RewardAdPreloader());
        // The load completes asynchronously, so the test polls until the preloader has stored the
        // ad.
        TestSupport.waitFor(() -> AdHolder.ad != null);
        RewardedAd ad = AdHolder.ad;
        AdHolder.dialog = shown();
        ad.show(activity, null); // the callback the preloader set
        assertTrue(AdHolder.ad == null && !AdHolder.dialog.isShowing());
        MobileAds.setTestFill(false);
        // With fill off, each loader's failure path has to clear the stored ad and dismiss the
        // dialog. Both are re-armed every round, so each loader is checked on its own.
        for (RewardedAdLoadCallback failing : new RewardedAdLoadCallback[] {new RewardAdPreloader(), new RewardAdShowLoader(activity, null)}) {
            AdHolder.ad = ad;
            AdHolder.dialog = shown();
            load(failing);
            TestSupport.waitFor(() -> AdHolder.ad == null && !AdHolder.dialog.isShowing());
        }
        // Three callbacks times three outcomes gives nine cases, each starting from a stored ad
        // and a showing dialog.
        for (FullScreenContentCallback c : new FullScreenContentCallback[] {new RewardAdPreloadCallback(null), new RewardAdDismissCallback(null), new RewardAdFullScreenCallback()}) {
            for (Runnable outcome : new Runnable[] {c::onAdShowedFullScreenContent, () -> c.onAdFailedToShowFullScreenContent(null), c::onAdDismissedFullScreenContent}) {
                AdHolder.ad = ad;
                AdHolder.dialog = shown();
                outcome.run();
                assertTrue(AdHolder.ad == null && !AdHolder.dialog.isShowing());
            }
        }
    }

    @Test
    public void showLoaderShowsTheAdWithTheRewardListener() throws Exception {
        MobileAds.setTestFill(true);
        AdHolder.dialog = shown();
        // An array so the lambda can change it; the wait ends once the rewards add up to 1 and the
        // dialog is gone.
        int[] reward = {0};
        load(new RewardAdShowLoader(activity, item -> reward[0] += item.getAmount()));
        TestSupport.waitFor(() -> reward[0] == 1 && !AdHolder.dialog.isShowing());
    }

    @Test
    public void suppressedCountsAndTheStoresWebPage() {
        // counting and the market page: DetailActivityTest, through the screen's rating dialog
        RatePrefs owner = new RatePrefs(activity);
        Dialog dialog = shown();
        new LaterButtonListener(owner, true, dialog).onClick(null);
        new NeverAskListener(owner, true, dialog = shown()).onClick(null);
        assertFalse(dialog.isShowing());
        // no market app: the web page
        shadowOf(activity.getApplication()).checkActivities(true);
        // The Play Store web page. Resolving it to a bare browser entry gives the rate button an
        // activity to start when no market app handles the request.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        new RateButtonListener(owner, shown(), true).onClick(null);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // After the later, never and rate clicks with these flags, none of the three buttons has
        // written a preference.
        assertTrue(owner.prefs.getAll().isEmpty());
    }
}
