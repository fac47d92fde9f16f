/*
 * Tests the app's entry screens against a local face API server that TestSupport starts once per
 * test JVM, with the catalogue either loaded through the Start button or cached in PrefsStore
 * beforehand. It follows the splash screen's app-open ad into the main screen, then checks
 * catalogue loading, network and load failures, the sort order of each tab, the first tab's filter
 * chips, the path from a catalogue face through download into the downloads screen, the menu
 * entries and the privacy page. The PrefsStore singleton, the ad manager held by App and the
 * MobileAds test fill flag outlive a single test. The fill flag is therefore reset after every
 * test.
 */
package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import adapter.FaceAdapter;

import app.skin.PrefsStore;
import app.ui.CatalogueFragment;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.ApiCalls;
import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Temporary folder that aFaceOpenedHereAndDownloadedShowsInDownloads serves as the phone's
     * storage.
     */
    @Rule public TemporaryFolder phone = new TemporaryFolder();

    @After
    public void noFill() {
        // Turns ad fill back off, so that no later test starts with the fill left on by this one.
        MobileAds.setTestFill(false);
    }

    /**
     * Robolectric removes the intent it returns from the queue of started activities, so each call
     * sees only starts that are newer than the previous call.
     */
    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensTheMainScreen() {
        // With fill on, ads can load, but none is loaded before the first splash runs.
        MobileAds.setTestFill(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started yet: the splash waits while the main looper's clock stands still.
        assertNull(next(splash));
        // Advances the looper clock by two seconds, which lets the splash move on.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // no ad was ready: straight on, and one is loaded for later
        assertEquals(MainActivity.class.getName(), next(splash));
        // Lets the ad load that began after the first splash finish, and keeps that ad so it can
        // be compared after it is shown.
        ShadowLooper.idleMainLooper();
        Object shown = App.appOpenAdManager.ad;
        assertTrue(App.appOpenAdManager.isAdAvailable());
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(next(second));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // shown, closed, and only then the main screen
        assertEquals(MainActivity.class.getName(), next(second));
        // Once the ad has been shown and closed, the manager no longer reports it as showing and
        // holds a different ad than the one shown.
        assertTrue(!App.appOpenAdManager.isShowingAd && App.appOpenAdManager.ad != shown);
    }

    @Test
    public void loadsTheCatalogue() throws Exception {
        // A new WorkManager and a new response LiveData keep work and results of earlier tests
        // from reaching this activity.
        TestSupport.startApi();
        TestSupport.freshWorkManager();
        PrefsStore.responseLiveData = new MutableLiveData<>();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View start = activity.findViewById(R.id.start);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, Start shows a toast and loads nothing. The saved network info is
        // put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        start.performClick();
        assertEquals("Internet not available!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);
        // a failed load shows the start button again
        ApiCalls api = ApiClient.api;
        // Swaps in an API client at an address where the request fails, to see the error path. The
        // saved client is restored before the next Start.
        ApiClient.api = new Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiCalls.class);
        start.performClick();
        // The loading layout shows at once, and the start layout comes back only after the failed
        // request ends on the main looper.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingLayout).getVisibility());
        TestSupport.waitFor(() -> activity.findViewById(R.id.startLayout).getVisibility() == View.VISIBLE);
        ApiClient.api = api;
        start.performClick();
        // On success the first page holds exactly the results that a direct call to the same API
        // returns.
        TestSupport.waitFor(() -> activity.tabFragment != null && activity.tabFragment.pages[0].adapter != null);
        assertEquals(ApiClient.api.getAllFaces(new java.util.HashMap<>()).get().getResults(),
                activity.tabFragment.pages[0].faces);
    }

    @Test
    public void tabsShowTheirOrderAndTab1Filters() throws Exception {
        // With the catalogue cached, the main screen builds its tabs without Start being tapped.
        List<Face> catalogue = TestSupport.cacheCatalogue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.tabFragment.pages[2].adapter != null);
        CatalogueFragment[] pages = activity.tabFragment.pages;
        assertEquals("All Faces", activity.binding.title.getText().toString());
        assertEquals(catalogue, pages[0].faces);
        // Switching to the second tab hides the filter extras, and the title changes once the page
        // switch has run.
        activity.binding.tabSecond.performClick();
        assertEquals(View.GONE, activity.binding.tabExtras.getVisibility());
        TestSupport.waitFor(() -> "Most Downloaded".equals(activity.binding.title.getText().toString()));
        // Page 1 must be sorted by download count descending, with the counts parsed from strings,
        // and page 2 by creation time strictly descending. Each page is taken to hold the whole
        // catalogue.
        for (int i = 1; i < catalogue.size(); i++) {
            assertTrue(Integer.parseInt(pages[1].faces.get(i - 1).getDownloads()) >= Integer.parseInt(pages[1].faces.get(i).getDownloads()));
            assertTrue(pages[2].faces.get(i - 1).getCreatedAt().compareTo(pages[2].faces.get(i).getCreatedAt()) > 0);
        }
        activity.binding.tabThird.performClick();
        TestSupport.waitFor(() -> "Newest".equals(activity.binding.title.getText().toString()));
        activity.binding.tabFirst.performClick();
        assertEquals(View.VISIBLE, activity.binding.tabExtras.getVisibility());
        // a selected tab ignores a second tap
        activity.binding.tabExtras.setVisibility(View.GONE);
        activity.binding.tabFirst.performClick();
        assertEquals(View.GONE, activity.binding.tabExtras.getVisibility());

        // Filters combine: English plus Digital leaves the single face "Neon Pulse", and adding
        // Nature leaves nothing.
        check(activity.binding.languages, "English");
        check(activity.binding.types, "Digital");
        assertEquals(1, pages[0].faces.size());
        assertEquals("Neon Pulse", pages[0].faces.get(0).getTitle());
        check(activity.binding.categories, "Nature");
        assertTrue(pages[0].faces.isEmpty());
        // Clearing every chip group brings back the full catalogue.
        for (ChipGroup group : new ChipGroup[] {activity.binding.languages, activity.binding.types, activity.binding.categories}) {
            group.clearCheck();
        }
        assertEquals(catalogue, pages[0].faces);
    }

    @Test
    public void aFaceOpenedHereAndDownloadedShowsInDownloads() throws Exception {
        List<Face> catalogue = TestSupport.cacheCatalogue();
        TestSupport.phoneStorage(phone.getRoot());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> main.tabFragment.pages[0].adapter != null);
        FaceAdapter adapter = main.tabFragment.pages[0].adapter;
        // Creates and binds a holder directly for position 2, using tabExtras only as the parent
        // view. No layout is needed for this.
        FaceAdapter.FaceHolder item = adapter.onCreateViewHolder(main.binding.tabExtras, 0);
        adapter.onBindViewHolder(item, 2);
        item.itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The tapped row's intent carries the face, and the detail screen rebuilt from it equals
        // catalogue entry 2.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(catalogue.get(2), detail.face);
        detail.binding.removeBorder.performClick();
        DetailActivityTest.pickTree(detail);
        // The download finishes off the main thread and reports with a toast, which the test waits
        // for.
        TestSupport.waitFor(() -> "Theme Downloaded!".equals(ShadowToast.getTextOfLatestToast()));
        // A new downloads screen reads the saved list and shows just the downloaded face.
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals(Arrays.asList(catalogue.get(2)), downloads.faces);
    }

    /**
     * Every child is cast to Chip. Each chip whose text equals the value is checked, and the
     * others are left as they are.
     */
    static void check(ChipGroup group, String value) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.getText().toString().equals(value)) {
                chip.setChecked(true);
            }
        }
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        TestSupport.cacheCatalogue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: the menu entry at index i must start the screen at the same index.
        int[] entries = {R.id.favorites, R.id.downloads, R.id.privacy};
        Class<?>[] screens = {FavoriteActivity.class, DownloadActivity.class, PrivacyPolicy.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu dialog is opened anew for each entry. next() then removes the started
            // intent, so each check sees only that entry's start.
            activity.binding.menu.performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu.isShowing());
            menu.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), next(activity));
        }
    }

    @Test
    public void privacyPageShowsItsTextAndBanner() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // Running the main looper lets the banner ad be added to its container.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.privacy_policy), ((TextView) activity.findViewById(R.id.policy)).getText().toString());
        assertEquals(1, activity.binding.adContainer.getChildCount());
    }
}
