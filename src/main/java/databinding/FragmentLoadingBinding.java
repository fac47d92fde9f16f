/*
 * Holds the loading screen's start layout, loading layout and start view, each found by id on the
 * inflated root. inflate takes the container as parent so the root's layout params resolve against
 * it, but it passes false so attaching stays with the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bravovex.miband6faceapp.R;

/**
 * View binding of fragment_loading.
 */
public class FragmentLoadingBinding {
    public final View root;
    public final LinearLayout startLayout;
    public final LinearLayout loadingLayout;
    public final View start;

    public FragmentLoadingBinding(View root) {
        this.root = root;
        startLayout = root.findViewById(R.id.startLayout);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        start = root.findViewById(R.id.start);
    }

    public static FragmentLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentLoadingBinding(inflater.inflate(R.layout.fragment_loading, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
