/*
 * Calls the faces endpoint with author as the only query parameter and returns the response's
 * result list. call() blocks in execute(), so it has to run off the main thread, as Android
 * forbids network calls there.
 */
package viewmodel;

import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.Face;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Fetches one author's faces from the API.
 */
public class AuthorFacesLoader implements Callable<List<Face>> {
    public final String author;

    public AuthorFacesLoader(String author) {
        this.author = author;
    }

    @Override
    public List<Face> call() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("author", author);
        return ApiClient.api.getAllFacesCall(params).execute().body().getResults();
    }
}
