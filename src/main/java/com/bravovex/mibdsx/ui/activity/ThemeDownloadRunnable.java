package com.bravovex.mibdsx.ui.activity;

import android.widget.Toast;

import com.bravovex.mibdsx.repository.data.model.Face;

/**
 * Must run on the main thread because it dismisses the dialog and shows a Toast.
 */
public class ThemeDownloadRunnable implements Runnable {
    public final DetailActivity.WatchFaceDownloadTask detailListener;
    public final Boolean success;

    public ThemeDownloadRunnable(DetailActivity.WatchFaceDownloadTask listener, Boolean result) {
        detailListener = listener;
        success = result;
    }

    @Override
    public void run() {
        detailListener.activity.progressDialog.dismiss();
        Face face = detailListener.activity.viewModel.face.getValue();
        detailListener.activity.viewModel.face.setValue(face);
        // success is a boxed Boolean, so a null value throws when it is unboxed here.
        Toast.makeText(detailListener.activity, success ? "Theme Downloaded!" : "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
