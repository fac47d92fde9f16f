/*
 * Logs the outcome of the download-report future. call.get() waits for the result if needed; the
 * response is then logged under updateDownload, or, on failure, the exception's message is. The
 * model is held here but never changed.
 */
package viewmodel;

import android.util.Log;

import com.bravovex.mibdsx.repository.data.model.ApiResponse;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Takes the result of reporting a download to the API; the count shown was raised already.
 */
public class UpdateDownloadCallback implements Runnable {
    public final DetailViewModel model;
    public final ListenableFuture<ApiResponse> call;

    public UpdateDownloadCallback(DetailViewModel model, ListenableFuture<ApiResponse> call) {
        this.model = model;
        this.call = call;
    }

    @Override
    public void run() {
        try {
            Log.d("updateDownload", String.valueOf(call.get()));
        } catch (ExecutionException | InterruptedException e) {
            // String.valueOf turns a null message into the text null.
            Log.e("updateDownload", String.valueOf(e.getMessage()));
        }
    }
}
