/*
 * Click handler for the loading screen. With a network connection it enqueues a LoadingWorker
 * through App.workManager, tells the fragment that loading began and swaps its start layout for
 * the loading layout; without one it only shows a toast.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.work.OneTimeWorkRequest;

import com.bravovex.mibdsx.ui.activity.App;
import com.bravovex.mibdsx.workers.LoadingWorker;

import network.NetworkUtils;

public class StartLoadingClickListener implements View.OnClickListener {
	
	public final LoadingFragment fragment;
	
	public StartLoadingClickListener(LoadingFragment loadingFragment) {
		fragment = loadingFragment;
	}
	
	@Override public void onClick(View view) {
		if (NetworkUtils.isNetworkAvailable(fragment.context)) {
			// A fresh request is built on every click and replaces the one kept in App.loadingRequest
			// before it is enqueued.
			App.loadingRequest = new OneTimeWorkRequest.Builder(LoadingWorker.class).build();
			App.workManager.enqueue(App.loadingRequest);
			fragment.onLoadingStarted();
			fragment.binding.startLayout.setVisibility(View.GONE);
			fragment.binding.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			// When offline, nothing is enqueued and the layouts stay as they are.
			Toast.makeText(fragment.context, "Internet not available!", Toast.LENGTH_SHORT)
				 .show();
		}
	}
}
