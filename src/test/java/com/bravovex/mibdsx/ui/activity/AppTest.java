/*
 * Checks what App's onCreate leaves behind and how the app-open ad manager loads. The state
 * checked is PrefsStore backed by the "STORAGE" preferences file, a SkinInfoWriter instance,
 * App.workManager and an ad manager with no ad yet. The ad manager loads one ad at a time, retries
 * after a no-fill, skips loading while an ad is held, and reloads once that ad has aged.
 */
package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.*;

import android.app.Application;

import androidx.work.WorkManager;

import app.skin.PrefsStore;
import app.skin.SkinInfoWriter;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        // Test fill is a static switch, so it is reset after each test to keep the next one on
        // no-fill.
        MobileAds.setTestFill(false);
    }

    @Test
    public void onCreateSetsUpStoreWriterWorkAndAdManager() {
        PrefsStore.getInstance().prefs.edit().putString("k", "v").commit();
        assertEquals("v", app.getSharedPreferences("STORAGE", 0).getString("k", null));
        assertNotNull(SkinInfoWriter.instance);
        assertSame(WorkManager.getInstance(app), App.workManager);
        assertFalse(App.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void appOpenAdLoadsOnceRetriesAfterNoFillAndExpires() throws Exception {
        App.AppOpenAdManager m = App.appOpenAdManager;
        m.loadAd(app);
        // A second call while a load is running starts nothing, so only one no-fill is logged.
        m.loadAd(app);
        assertTrue(m.isLoading);
        TestSupport.waitFor(() -> !m.isLoading);
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenAdManager").size()); // one no-fill
        MobileAds.setTestFill(true);
        m.loadAd(app);
        TestSupport.waitFor(() -> m.isAdAvailable());
        // While an ad is held, loadAd does not start another load.
        m.loadAd(app);
        assertFalse(m.isLoading);
        // Moving loadTime back four hours makes the held ad count as stale, so isAdAvailable turns
        // false and loadAd loads again.
        m.loadTime -= 4 * 3600 * 1000L;
        assertFalse(m.isAdAvailable());
        m.loadAd(app);
        assertTrue(m.isLoading);
    }
}
