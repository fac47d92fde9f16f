/*
 * Runs after a watch face download to close the progress dialog, refresh the detail screen and
 * report the result in a toast.
 */
package com.bravovex.mibdsx.ui.activity;

import android.widget.Toast;

import com.bravovex.mibdsx.repository.data.model.Face;

public class ThemeDownloadRunnable implements Runnable {
    public final DetailActivity.WatchFaceDownloadTask task;
    public final Boolean success;

    public ThemeDownloadRunnable(DetailActivity.WatchFaceDownloadTask downloadTask, Boolean result) {
        task = downloadTask;
        success = result;
    }

    @Override
    public void run() {
        task.activity.progressDialog.dismiss();
        Face face = task.activity.viewModel.face.getValue();
        // Setting the same Face back makes LiveData notify its observers again, so the screen
        // rebinds. This must run on the main thread.
        task.activity.viewModel.face.setValue(face);
        Toast.makeText(task.activity, success ? "Theme Downloaded!" : "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
