/*
 * Shows the loading screen, whose start button hands control to StartLoadingClickListener.
 * onLoadingStarted then watches the work request held by App for as long as the view lives. A
 * FAILED state hides the progress layout and shows the start layout again, so the load can be
 * retried.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.bravovex.mibdsx.ui.activity.App;

import databinding.FragmentLoadingBinding;

/**
 * Shown while no catalogue is cached: a start button, then progress while LoadingWorker runs.
 */
public class LoadingFragment extends Fragment {
	public Context context;
	public FragmentLoadingBinding binding;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentLoadingBinding.inflate(inflater, container);
		binding.start.setOnClickListener(new StartLoadingClickListener(this));
		return binding.getRoot();
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	/**
	 * Watches the enqueued load: a failed one shows the start button again.
	 */
	public void onLoadingStarted() {
		// The observer is tied to the view's lifecycle, so this must be called after onCreateView,
		// and App.loadingRequest must already be set.
		App.workManager.getWorkInfoByIdLiveData(App.loadingRequest.getId()).observe(getViewLifecycleOwner(), new Observer<WorkInfo>() {
			@Override public void onChanged(WorkInfo info) {
				if (info != null && info.getState() == WorkInfo.State.FAILED) {
					binding.loadingLayout.setVisibility(View.GONE);
					binding.startLayout.setVisibility(View.VISIBLE);
				}
			}
		});
	}
}
