package com.bravovex.mibdsx.ui.activity;

import android.view.View;

/**
 * Runs after unfavoriting to leave selection mode and to switch between the empty view and the
 * list with its action bar.
 */
public class FavoriteRefreshRunnable implements Runnable {
    public final FavoriteActivity.UnfavoriteFacesTask task;

    public FavoriteRefreshRunnable(FavoriteActivity.UnfavoriteFacesTask unfavoriteFacesTask) {
        task = unfavoriteFacesTask;
    }

    @Override
    public void run() {
        task.activity.adapter.setSelectionMode(false);
        //Refresh check to show or hide the view
        task.activity.binding.notFound.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // A count of zero hides both the recyclerView and select views; any items hide notFound
        // instead.
        task.activity.binding.recyclerView.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        task.activity.binding.select.setVisibility(task.activity.adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
