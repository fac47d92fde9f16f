/*
 * Drives DetailActivity end to end under Robolectric. TestSupport caches the catalogue, and a
 * temporary folder stands in as the phone's storage. The tests cover the display and tabs, the
 * download flow (network check, storage-tree picker, written files, count update, local records,
 * deletion), the rewarded-ad gate on tagged faces, favourites, author navigation, the rating
 * fallback and the back interstitial. open() passes a face as JSON in the "face" extra, and
 * pickTree answers the tree picker a download opens. Ads stay on no-fill unless a test turns test
 * fill on, and the @After reset keeps that from reaching the next test.
 */
package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.skin.AdHolder;
import app.skin.PrefsStore;
import app.ui.DetailFragment;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import documents.FolderDocumentsProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule public TemporaryFolder phone = new TemporaryFolder();
    List<Face> faces;
    File skins;

    @Before
    public void loadCatalogue() throws Exception {
        // Runs before each test, so each test gets a fresh face list and an empty skins folder
        // under the rule's new root.
        faces = TestSupport.cacheCatalogue();
        skins = TestSupport.phoneStorage(phone.getRoot());
    }

    @After
    public void noFill() {
        MobileAds.setTestFill(false);
    }

    /**
     * Serialises with PrefsStore's own Gson so the activity decodes the extra the same way;
     * setup() takes the activity through create, start and resume.
     */
    static DetailActivity open(Face face) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("face", PrefsStore.getInstance().gson.toJson(face));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFaceAndItsTabs() throws Exception {
        Face face = faces.get(0);
        DetailActivity activity = open(face);
        // The title is bound asynchronously, so the other fields are checked only once it appears.
        TestSupport.waitFor(() -> face.getTitle().equals(activity.binding.title.getText().toString()));
        assertEquals(face.getAuthor(), activity.binding.author.getText().toString());
        assertEquals(face.getDownloads(), activity.binding.downloads.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.binding.downloadedLayout.getVisibility());
        // the native ad does not load, so its frame hides
        assertEquals(View.GONE, activity.binding.adFrame.getVisibility());
        TestSupport.waitFor(() -> activity.binding.image.getDrawable() != null);
        // Four tabs are expected, one DetailFragment per detail type.
        assertEquals(4, activity.binding.tabLayout.getTabCount());
        assertEquals("Time Format", activity.binding.tabLayout.getTabAt(2).getText().toString());
        HashMap<String, List<String>> chips = new HashMap<>();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DetailFragment)) {
                continue; // Glide's own
            }
            DetailFragment page = (DetailFragment) f;
            // Each page is keyed by detailType, and its first chip must show its first item, so
            // the chips follow the list order.
            chips.put(page.detailType, page.items);
            assertEquals(page.items.get(0), ((Chip) page.binding.chipGroup.getChildAt(0)).getText().toString());
        }
        // Displays splits the specification at commas, while the other three tabs each hold a
        // single value.
        assertEquals(Arrays.asList(face.getSpecification().split(",")), chips.get("Displays"));
        assertEquals(Arrays.asList(face.getType()), chips.get("Watch Type"));
        assertEquals(Arrays.asList(face.getTimeformat()), chips.get("Time Format"));
        assertEquals(Arrays.asList(face.getLanguage()), chips.get("Language"));
    }

    /** Answers the tree picker the storage request opens, as the user would. */
    static void pickTree(DetailActivity activity) {
        // Fails if the download did not start a tree picker for a result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Returns an OK result with a tree URI under FolderDocumentsProvider's authority; the file
        // checks in the download tests show the writes then land in the skins folder.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "primary:Android/data")));
    }

    /**
     * Reads the count from the server. indexOf relies on Face equality by id, so a modified copy
     * with the same id still finds the original entry.
     */
    int downloadsOnServer(Face face) {
        try {
            List<Face> all = ApiClient.api.getAllFaces(new HashMap<>()).get().getResults();
            return Integer.parseInt(all.get(all.indexOf(face)).getDownloads());
        } catch (Exception e) {
            // Checked exceptions are wrapped so this can be called inside a waitFor lambda.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void downloadsAndDeletesAFreeFace() throws Exception {
        Face face = faces.get(0);
        int before = downloadsOnServer(face);
        PrefsStore prefs = PrefsStore.getInstance();
        // Seeds the favourites with this face, so the count update can be checked in the stored
        // favourite too.
        prefs.putList("FAVS", Arrays.asList(face));
        DetailActivity activity = open(face);
        // The current network info is kept so it can be restored after the offline click.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the download button only shows the offline toast.
        activity.binding.removeBorder.performClick();
        assertEquals("Internet not connected!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(network);

        activity.binding.removeBorder.performClick();
        pickTree(activity);
        TestSupport.waitFor(() -> "Theme Downloaded!".equals(ShadowToast.getTextOfLatestToast()));
        File folder = new File(skins, face.getTitle());
        // The saved .bin must match the served source file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/api/data/files/classic_analog.bin").toPath()),
                Files.readAllBytes(new File(folder, face.getTitle() + ".bin").toPath()));
        assertTrue(new String(Files.readAllBytes(new File(folder, "infos.xml").toPath()))
                .contains("<name>" + face.getTitle() + "</name>"));
        assertTrue(new File(folder, face.getTitle() + ".png").length() > 0);
        // The new count must appear in both the cached API_RESPONSE and the FAVS entry: if before
        // is 12, both read "13".
        String counted = String.valueOf(before + 1);
        ApiResponse cached = prefs.getObject(prefs.prefs.getString("API_RESPONSE", ""), ApiResponse.class);
        assertEquals(counted, cached.getResults().get(0).getDownloads());
        assertEquals(counted, prefs.getList("FAVS", Face.class).get(0).getDownloads());
        // DOWNLOADS holds exactly this face after a successful download.
        assertEquals(Arrays.asList(face), prefs.getList("DOWNLOADS", Face.class));
        assertEquals(View.VISIBLE, activity.binding.downloadedLayout.getVisibility());
        // The server update arrives asynchronously, so its count is polled.
        TestSupport.waitFor(() -> downloadsOnServer(face) == before + 1);

        // Deletion goes through a confirmation dialog, and the folder is removed asynchronously
        // after the positive button is clicked.
        activity.binding.delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !folder.exists());
        assertTrue(prefs.getList("DOWNLOADS", Face.class).isEmpty());
        assertEquals(View.VISIBLE, activity.binding.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.binding.downloadedLayout.getVisibility());
    }

    @Test
    public void aFailedDownloadIsNeitherCountedNorRecorded() throws Exception {
        Face face = faces.get(0);
        int before = downloadsOnServer(face);
        Gson gson = PrefsStore.getInstance().gson;
        // Changes the .bin name to one the server lacks but keeps the id, so the download fails
        // while the face still equals the original.
        DetailActivity activity = open(gson.fromJson(gson.toJson(face).replace(".bin", "_gone.bin"), Face.class));
        activity.binding.removeBorder.performClick();
        pickTree(activity);
        TestSupport.waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        List<Face> downloads = PrefsStore.getInstance().getList("DOWNLOADS", Face.class);
        // Accepts either no stored list or one without this face.
        assertTrue(downloads == null || !downloads.contains(face));
        assertEquals(View.VISIBLE, activity.binding.downloadButton.getVisibility());
        // A failed download leaves the server count unchanged.
        assertEquals(before, downloadsOnServer(face));
    }

    @Test
    public void aTaggedFaceNeedsARewardedAd() throws Exception {
        Face tagged = faces.get(1);
        assertTrue(tagged.isTagged());
        DetailActivity activity = open(tagged);
        activity.binding.removeBorder.performClick();
        // On no-fill the rewarded-ad dialog closes without a reward, and no tree picker is
        // started.
        TestSupport.waitFor(() -> !AdHolder.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        MobileAds.setTestFill(true);
        DetailActivity filled = open(tagged);
        // With fill on, the test waits until the rewarded ad is held before clicking.
        TestSupport.waitFor(() -> AdHolder.ad != null);
        filled.binding.removeBorder.performClick();
        // The click leaves pendingAction at 1, and the tree pick that follows completes the
        // download.
        assertEquals(1, filled.pendingAction);
        pickTree(filled);
        TestSupport.waitFor(() -> PrefsStore.getInstance().getList("DOWNLOADS", Face.class).contains(tagged));
        assertTrue(new File(skins, tagged.getTitle() + "/" + tagged.getTitle() + ".bin").exists());
    }

    @Test
    public void favoriteToggles() throws Exception {
        DetailActivity activity = open(faces.get(1));
        activity.binding.favorite.performClick();
        // The favourite state updates asynchronously; the selected button, the FAVS list and
        // viewModel.favorite all follow it.
        TestSupport.waitFor(() -> activity.binding.favorite.isSelected());
        assertEquals(Arrays.asList(faces.get(1)), PrefsStore.getInstance().getList("FAVS", Face.class));
        assertTrue(activity.viewModel.favorite.getValue());
        activity.binding.favorite.performClick();
        TestSupport.waitFor(() -> !activity.binding.favorite.isSelected());
        assertTrue(PrefsStore.getInstance().getList("FAVS", Face.class).isEmpty());
    }

    @Test
    public void authorOpensTheAuthorScreen() {
        DetailActivity activity = open(faces.get(0));
        activity.binding.author.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(faces.get(0).getAuthor(), next.getStringExtra("author"));
    }

    @Test
    public void reviewFallsBackToTheRatingDialog() throws Exception {
        DetailActivity activity = open(faces.get(0));
        TestSupport.waitFor(() -> true);
        // no Play Store here: the review request failed
        assertNull(activity.reviewInfo);
        SharedPreferences prefs = activity.getSharedPreferences("PREF_MASTER", 0);
        // Each button closes the dialog and records its own preference: rate counts a click and
        // opens the store page, later counts and stamps a time, and never sets a flag.
        for (int button : new int[] {R.id.rate, R.id.later, R.id.never}) {
            activity.binding.review.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(1, prefs.getInt("RATE_CLICK", 0));
        assertEquals(1, prefs.getInt("LATER_COUNT", 0));
        assertTrue(prefs.getLong("LATER_COUNT_CLOCK", 0) > 0);
        assertTrue(prefs.getBoolean("NEVER_ENABLED", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store intent uses a market URI for this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void backShowsALoadedInterstitial() throws Exception {
        MobileAds.setTestFill(true);
        DetailActivity activity = open(faces.get(0));
        // With test fill on, the interstitial must load before back is pressed.
        TestSupport.waitFor(() -> activity.interstitialAd != null);
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        // Once shown, the interstitial is cleared from the activity, so a later back press cannot
        // show it again.
        TestSupport.waitFor(() -> activity.interstitialAd == null);
    }
}
