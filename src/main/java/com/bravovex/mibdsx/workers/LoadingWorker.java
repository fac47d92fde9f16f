/*
 * Runs as a WorkManager job that fetches the face list with no query parameters. It stores the
 * response as JSON under API_RESPONSE in PrefsStore's preferences and posts it to
 * PrefsStore.responseLiveData. doWork writes nothing and reports failure when the body or its
 * result list is null, or when the call throws IOException.
 */
package com.bravovex.mibdsx.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.skin.PrefsStore;

import com.bravovex.mibdsx.repository.ApiClient;
import com.bravovex.mibdsx.repository.data.model.ApiResponse;

import java.io.IOException;
import java.util.HashMap;

/**
 * Fetches the face list, caches it as API_RESPONSE and posts it to PrefsStore.responseLiveData.
 */
public class LoadingWorker extends Worker {

    public LoadingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        try {
            // doWork runs on a background thread, so the blocking execute() keeps the request off
            // the main thread.
            ApiResponse response = ApiClient.api.getAllFacesCall(new HashMap<String, String>()).execute().body();
            if (response == null || response.getResults() == null) {
                return Result.failure();
            }
            PrefsStore prefs = PrefsStore.getInstance();
            prefs.prefs.edit().putString("API_RESPONSE", prefs.gson.toJson(response)).apply();
            // postValue, not setValue, because this runs off the main thread.
            PrefsStore.responseLiveData.postValue(response);
            return Result.success();
        } catch (IOException e) {
            return Result.failure();
        }
    }
}
