/*
 * Opens AuthorActivity with an "author" extra against the served catalogue. The screen lists only
 * that author's faces and shows the author's name. Tapping a row starts DetailActivity with the
 * tapped face serialized as JSON in the "face" extra, and the back button finishes the screen.
 */
package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.data.model.Face;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AuthorActivityTest {

    @Test
    public void listsTheAuthorsFacesAndOpensOne() throws Exception {
        TestSupport.startApi();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorActivity.class);
        intent.putExtra("author", "Vexa Studio");
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class, intent).setup().get();
        // The adapter is set only after the asynchronous fetch returns, so it marks the list as
        // ready.
        TestSupport.waitFor(() -> activity.adapter != null);
        assertEquals(2, activity.faces.size());
        for (Face face : activity.faces) {
            assertEquals("Vexa Studio", face.getAuthor());
        }
        assertEquals("Vexa Studio", activity.binding.authorName.getText().toString());
        // No layout pass happens by itself in this test, so measuring and laying out the
        // RecyclerView creates the child views that can be clicked.
        activity.binding.recyclerView.measure(0, 0);
        activity.binding.recyclerView.layout(0, 0, 1000, 2000);
        activity.binding.recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        // The extra is JSON, decoded here with the same PrefsStore Gson the app uses.
        Face opened = PrefsStore.getInstance().getObject(next.getStringExtra("face"), Face.class);
        assertEquals(activity.faces.get(1).getTitle(), opened.getTitle());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }
}
