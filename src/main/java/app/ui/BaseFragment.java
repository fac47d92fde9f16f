/*
 * Base fragment that, on attach, keeps the host as TitleCallback and FaceClickListener when it
 * implements them. On every resume it reports the subclass's getTitle to the host and logs it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import listener.FaceClickListener;
import listener.TitleCallback;

/**
 * Base that other fragments will extend
 */

public abstract class BaseFragment extends Fragment {
	
	public Context context;
	
	public FaceClickListener navCallback;
	
	/**
	 * Host callback
	 */
	
	public TitleCallback hostCallback;
	
	/**
	 * Get title
	 */
	
	public abstract String getTitle();
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
	}
	
	/**
	 * Reports the title to the host
	 */
	
	@Override public void onResume() {
		super.onResume();
		hostCallback.updateTitle(getTitle());
		Log.e("onResume", "called" + getTitle());
	}
	
	/**
	 * Attach listener
	 */
	
	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// Each interface is checked on its own, so a host may implement either one.
		if (context instanceof TitleCallback) {
			hostCallback = (TitleCallback) context;
		}
		if (context instanceof FaceClickListener) {
			navCallback = (FaceClickListener) context;
		}
		this.context = getContext();
		// Throws IllegalStateException if the fragment has no activity.
		requireActivity();
	}
}
