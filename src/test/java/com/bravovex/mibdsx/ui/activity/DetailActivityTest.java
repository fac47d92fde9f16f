package com.bravovex.mibdsx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    List<Face> faces;

    @Before
    public void loadCatalogue() throws Exception {
        TestSupport.startApi();
        ApiResponse response = ApiClient.api.getAllFaces(new HashMap<>()).get();
        faces = response.getResults();
        PrefsStore prefs = PrefsStore.getInstance();
        prefs.prefs.edit().putString("API_RESPONSE", prefs.gson.toJson(response)).commit();
    }

    ActivityController<DetailActivity> open(Face face) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        intent.putExtra("face", PrefsStore.getInstance().gson.toJson(face));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    @Test
    public void showsTheFace() throws Exception {
        Face face = faces.get(0);
        DetailActivity activity = open(face).get();
        TestSupport.waitFor(() -> face.getTitle().equals(activity.binding.title.getText().toString()));
        assertEquals(face.getAuthor(), activity.binding.author.getText().toString());
        assertEquals(face.getDownloads(), activity.binding.downloads.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.downloadButton.getVisibility());
        assertEquals(View.GONE, activity.binding.downloadedLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.adFrame.getVisibility());
        TestSupport.waitFor(() -> activity.binding.image.getDrawable() != null);
        ChipGroup chips = activity.findViewById(com.bravovex.miband6faceapp.R.id.chip_group);
        assertEquals(face.getSpecification().split(",")[0], ((Chip) chips.getChildAt(0)).getText().toString());
    }
}
