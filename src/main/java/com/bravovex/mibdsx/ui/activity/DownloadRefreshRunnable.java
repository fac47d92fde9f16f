package com.bravovex.mibdsx.ui.activity;

import android.view.View;

/**
 * Runs after a delete to leave selection mode and to switch between the empty view and the list
 * with its action bar.
 */
public class DownloadRefreshRunnable implements Runnable {
    public final DownloadActivity.DeleteDownloadsTask task;

    public DownloadRefreshRunnable(DownloadActivity.DeleteDownloadsTask deleteDownloadsTask) {
        task = deleteDownloadsTask;
    }

    @Override
    public void run() {
        task.activity.adapter.setSelectionMode(false);

        // The item count is read after selection mode ends. A count of zero shows only notFound;
        // anything more shows the recyclerView and select views.
        task.activity.binding.notFound.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        task.activity.binding.recyclerView.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        task.activity.binding.select.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
