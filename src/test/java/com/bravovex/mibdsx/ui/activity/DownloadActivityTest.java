/*
 * Tests the downloads screen, which reads its faces from the "DOWNLOADS" list in the shared
 * PrefsStore singleton. Each test first writes that list through open(), and only then builds the
 * activity so that it sees the list. The tests reach list rows with item(), which runs the main
 * looper until the row is laid out, and confirm deletions with answer(). Together they check that
 * faces show newest first, that a tapped face opens the detail screen, how selection mode shows
 * and hides its controls, and that deleting removes both the face folders under a temporary phone
 * storage and the saved entries.
 */
package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DownloadAdapter;
import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.data.model.Face;

import databinding.ActivityDownloadBinding;
import documents.FolderDocumentsProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    /**
     * Root of a temporary folder that deletesTheSelectedDownloads serves as the phone's shared
     * storage, so deleted folders can be checked on disk.
     */
    @Rule public TemporaryFolder phone = new TemporaryFolder();

    /**
     * Parses lenient JSON with the app's own Gson: unquoted names and single-quoted values, with
     * the id as a string. For example, face(3) reads {id:'3',title:'Face 3'}, and the title is
     * what the rows and folder names show.
     */
    static Face face(int id) {
        return PrefsStore.getInstance().gson.fromJson("{id:'" + id + "',title:'Face " + id + "'}", Face.class);
    }

    /** The holder at position, once laid out. */
    static DownloadAdapter.FaceHolder item(RecyclerView list, int position) throws Exception {
        // Rows are bound only after layout runs on the main looper, so this idles it in 20 ms
        // steps and fails the test after ten seconds if the row never appears.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (DownloadAdapter.FaceHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Tapping delete shows a confirmation dialog, and the newest dialog is taken, so this must run
     * right after that tap. BUTTON_NEGATIVE declines the deletion and BUTTON_POSITIVE confirms it.
     */
    static void answer(View delete, int button) {
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /**
     * The list is stored in the order given and setup() takes the activity through create, start
     * and resume. The screen therefore lists whatever this call saved last.
     */
    static DownloadActivity open(Face... downloads) {
        PrefsStore.getInstance().putList("DOWNLOADS", Arrays.asList(downloads));
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    @Test
    public void listsDownloadsNewestFirstAndOpensOne() throws Exception {
        // With no saved downloads, the not-found view is shown.
        assertEquals(View.VISIBLE, open().binding.notFound.getVisibility());

        DownloadActivity activity = open(face(1), face(2), face(3));
        // Saved as 1, 2, 3, so the screen lists them reversed as 3, 2, 1, newest first.
        assertEquals(Arrays.asList(face(3), face(2), face(1)), activity.faces);
        // The banner is added to the ad container only after the main looper runs, so the test
        // waits for exactly one child.
        TestSupport.waitFor(() -> activity.binding.adContainer.getChildCount() == 1);
        DownloadAdapter.FaceHolder first = item(activity.binding.recyclerView, 0);
        assertEquals("Face 3", first.binding.title.getText().toString());
        // Outside selection mode, tapping a row starts DetailActivity with the face as a JSON
        // string extra, which is why its title is found in the text.
        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("face").contains("Face 3"));
    }

    @Test
    public void selectsAllClearsAndLeavesSelectionBeforeClosing() throws Exception {
        DownloadActivity activity = open(face(1), face(2));
        ActivityDownloadBinding b = activity.binding;
        // Entering selection mode hides the title bar as INVISIBLE and shows cancel and
        // select-all. Delete stays GONE until at least one face is chosen.
        b.select.performClick();
        assertEquals(View.INVISIBLE, b.titleBar.getVisibility());
        assertEquals(View.VISIBLE, b.cancel.getVisibility());
        assertEquals(View.VISIBLE, b.selectAll.getVisibility());
        assertEquals(View.GONE, b.delete.getVisibility());
        // In selection mode a tap toggles the row's selection instead of opening the detail
        // screen.
        item(b.recyclerView, 0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, b.delete.getVisibility());
        // The row's selected mark is redrawn only after the adapter rebinds, so the test waits for
        // it.
        TestSupport.waitFor(() -> ((DownloadAdapter.FaceHolder) b.recyclerView.findViewHolderForAdapterPosition(0)).binding.selectedView.isSelected());
        // A second tap deselects the only chosen face, and delete hides again.
        item(b.recyclerView, 0).itemView.performClick();
        assertEquals(View.GONE, b.delete.getVisibility());

        // Select-all toggles: a second tap unselects every face and leaves the adapter's selection
        // empty.
        b.selectAll.performClick();
        assertTrue(b.selectAll.isSelected());
        b.selectAll.performClick();
        assertFalse(b.selectAll.isSelected());
        assertTrue(activity.adapter.selectedFaces.isEmpty());

        b.select.performClick();
        b.cancel.performClick();
        assertEquals(View.VISIBLE, b.titleBar.getVisibility());
        b.select.performClick();
        // While in selection mode, the back press only leaves selection mode and does not finish
        // the activity. The back button afterwards does finish it.
        activity.onBackPressed();
        assertEquals(View.GONE, b.cancel.getVisibility());
        assertFalse(activity.isFinishing());
        b.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesTheSelectedDownloads() throws Exception {
        // Serves the temporary root as shared storage and makes one folder per face, named by its
        // title, in the companion app's skin folder.
        FolderDocumentsProvider.register(phone.getRoot());
        File skins = new File(phone.getRoot(), "Android/data/com.xiaomi.hm.health/files/watch_skin_local");
        for (int i = 1; i <= 3; i++) {
            new File(skins, "Face " + i).mkdirs();
        }
        DownloadActivity activity = open(face(1), face(2), face(3));
        ActivityDownloadBinding b = activity.binding;
        b.select.performClick();
        // Positions 0 and 2 hold Face 3 and Face 1, since the list is shown newest first.
        item(b.recyclerView, 0).itemView.performClick();
        item(b.recyclerView, 2).itemView.performClick();
        // Declining keeps all three folders.
        answer(b.delete, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, skins.list().length);

        // Confirming ends selection mode only once the deletion has run on the main looper, so the
        // test waits for that. Then only "Face 2" is left on disk, in the prefs list and on
        // screen.
        answer(b.delete, AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> !activity.adapter.selectionMode);
        assertArrayEquals(new String[] {"Face 2"}, skins.list());
        assertEquals(Arrays.asList(face(2)), PrefsStore.getInstance().getList("DOWNLOADS", Face.class));
        assertEquals(Arrays.asList(face(2)), activity.faces);

        // Selecting all and deleting removes the last face, which shows not-found and hides the
        // list.
        b.select.performClick();
        b.selectAll.performClick();
        answer(b.delete, AlertDialog.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> b.notFound.getVisibility() == View.VISIBLE && !activity.adapter.selectionMode);
        assertEquals(0, skins.list().length);
        assertEquals(View.GONE, b.recyclerView.getVisibility());
    }
}
