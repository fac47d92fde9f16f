/*
 * Tests Face parsing and the API client. Gson reads ApiResponse's "data" array into Face objects,
 * whose equality and tagging rules are checked. ApiClient.api then makes round trips to the
 * catalogue served by TestSupport.startApi, through both the future-returning calls and a
 * synchronous Call.
 */
package com.bravovex.mibdsx.repository;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    @Test
    public void faceJsonEqualityByIdAndTag() {
        // Four faces: two share id 7 with tags "1" and "2", and two are empty objects.
        List<Face> f = new Gson().fromJson("{\"data\":[{\"id\":\"7\",\"timeformat\":\"24H\",\"createdAt\":\"c\",\"tag\":\"1\"},"
                + "{\"id\":\"7\",\"tag\":\"2\"},{},{}]}", ApiResponse.class).getResults();
        assertEquals("24H c", f.get(0).getTimeformat() + " " + f.get(0).getCreatedAt());
        // Equality follows the id and ignores the tag. Faces 0 and 1 are equal, the two id-less
        // faces are equal to each other, and neither id-less face equals a face with id 7 in
        // either direction.
        assertTrue(f.get(0).equals(f.get(1)) && f.get(2).equals(f.get(3)));
        assertFalse(f.get(0).equals(f.get(2)) || f.get(2).equals(f.get(0)));
        // Tag "1" marks a face as tagged, while tag "2" and a missing tag do not.
        assertTrue(f.get(0).isTagged());
        assertFalse(f.get(1).isTagged() || f.get(2).isTagged());
    }

    @Test
    public void apiCallsAgainstTheStandIn() throws Exception {
        TestSupport.startApi();
        ApiCalls api = ApiClient.api;
        List<Face> all = api.getAllFaces(new HashMap<>()).get(10, SECONDS).getResults();
        assertEquals(5, all.size());
        Map<String, String> form = new HashMap<>();
        form.put("author", all.get(0).getAuthor());
        // The author form field filters on the server: the result is a strict subset of the full
        // list that still holds the first face.
        List<Face> own = api.getAllFaces(form).get(10, SECONDS).getResults();
        assertTrue(own.size() < all.size() && all.containsAll(own) && own.contains(all.get(0)));
        form.clear();
        form.put("tag", "updatedownload");
        form.put("themeid", all.get(0).getId());
        // An updatedownload request with the face's themeid raises that face's count by one; the
        // synchronous Call then re-reads the catalogue.
        api.updateDownload(form).get(10, SECONDS);
        Face after = api.getAllFacesCall(new HashMap<>()).execute().body().getResults().get(0);
        // Download counts are numeric strings, so both are parsed before comparing, for example
        // "12" before and "13" after.
        assertEquals(Integer.parseInt(all.get(0).getDownloads()) + 1, Integer.parseInt(after.getDownloads()));
    }
}
