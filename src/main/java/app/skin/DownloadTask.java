package app.skin;

import android.util.Log;

import com.bravovex.mibdsx.ui.activity.DetailActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

/**
 * Copies the body at a URL into the given output stream and reports percentage progress after each
 * 512-byte read.
 */
public class DownloadTask {
    public String url;
    public ProgressListener listener;
    public OutputStream output;

    public DownloadTask(String url, OutputStream output, ProgressListener listener) {
        this.url = url;
        this.output = output;
        this.listener = listener;
    }

    /**
     * listener must be a DetailActivity.WatchFaceDownloadTask; any other ProgressListener throws
     * ClassCastException once a file is written.
     */
    public void download() throws IOException {
        try {
            Log.e("url",  url.replaceAll(" ", "%20"));
            // Only spaces are percent-encoded; other characters pass through unchanged.
            URL source = new URL(url.replaceAll(" ", "%20"));
            // The length is read from the same connection that gives the body; it is -1 when the
            // server reports none.
            URLConnection connection = source.openConnection();
            int contentLength = connection.getContentLength();
            Log.e("contentLength ",  "" + contentLength);

            // Closing out also closes the caller's output stream, so the task owns it from here.
            try (DataOutputStream out = new DataOutputStream(output);
                 DataInputStream in = new DataInputStream(connection.getInputStream())) {

                byte[] buffer = new byte[512];
                int len;

                int written = 0;

                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    written += len;
                    // Example: 1024 of 4096 bytes written gives 25.0. No length, no percentage.
                    float percentage = (float) written / contentLength * 100f;
                    if (contentLength > 0)
                        listener.publishPercentage(percentage);
                }

                out.flush();
            }

            // count one more finished download
            ((DetailActivity.WatchFaceDownloadTask) listener).progressIndex++;

        } catch (FileNotFoundException e) {
            // Errors are logged, the "a" and "b" suffixes telling the two kinds apart, and handed
            // on to the caller.
            Objects.requireNonNull(listener);
            Log.e("error",  e.getMessage() + " a");
            throw e;
        } catch (IOException e) {
            Objects.requireNonNull(listener);
            Log.e("error",  e.getMessage() + " b");
            throw e;
        }
    }

    public interface ProgressListener {
        void publishPercentage(float percentage);
    }
}
