/*
 * Tests the favourites screen, which lists the "FAVS" list from PrefsStore newest first and
 * deletes chosen faces from that list only. The same face is saved in both "FAVS" and "DOWNLOADS"
 * to show that unfavouriting leaves the downloads list as it was. The row, dialog and face helpers
 * come from DownloadActivityTest.
 */
package com.bravovex.mibdsx.ui.activity;

import static com.bravovex.mibdsx.ui.activity.DownloadActivityTest.answer;
import static com.bravovex.mibdsx.ui.activity.DownloadActivityTest.face;
import static com.bravovex.mibdsx.ui.activity.DownloadActivityTest.item;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;

import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Test
    public void listsAndUnfavouritesOnlyFromFavs() throws Exception {
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.putList("FAVS", Arrays.asList(face(1), face(2)));
        prefs.putList("DOWNLOADS", Arrays.asList(face(1)));
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Saved as 1, 2, so the screen shows them reversed as 2, 1.
        assertEquals(Arrays.asList(face(2), face(1)), activity.faces);
        TestSupport.waitFor(() -> activity.binding.adContainer.getChildCount() == 1);
        activity.binding.select.performClick();
        // Position 1 is face 1, the face that is also saved as a download.
        item(activity.binding.recyclerView, 1).itemView.performClick();
        // Declining the dialog leaves both favourites saved.
        answer(activity.binding.delete, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, prefs.getList("FAVS", Face.class).size());
        answer(activity.binding.delete, AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> !activity.adapter.selectionMode);
        assertEquals(Arrays.asList(face(2)), prefs.getList("FAVS", Face.class));
        assertEquals(Arrays.asList(face(2)), activity.faces);
        // Face 1 stays in "DOWNLOADS" although it was removed from the favourites.
        assertEquals(Arrays.asList(face(1)), prefs.getList("DOWNLOADS", Face.class));
    }
}
