/*
 * Plain view binding, with no data variables, for the download list screen. The constructor looks
 * up each child view by id under a LinearLayout root, and inflate builds it from
 * activity_download. ActivityFavoriteBinding reuses the same constructor with another layout, so
 * any id missing there leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravovex.miband6faceapp.R;

/**
 * View binding of activity_download.
 */
public class ActivityDownloadBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView back;
    public final TextView titleBar;
    public final TextView cancel;
    public final TextView selectAll;
    public final TextView delete;
    public final TextView select;
    public final RecyclerView recyclerView;
    public final TextView notFound;
    public final FrameLayout adContainer;

    /**
     * Protected so the favourite screen's binding can share these lookups.
     */
    protected ActivityDownloadBinding(LinearLayout rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        titleBar = rootView.findViewById(R.id.titleBar);
        cancel = rootView.findViewById(R.id.cancel);
        selectAll = rootView.findViewById(R.id.selectAll);
        delete = rootView.findViewById(R.id.delete);
        select = rootView.findViewById(R.id.select);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        notFound = rootView.findViewById(R.id.notFound);
        adContainer = rootView.findViewById(R.id.adContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDownloadBinding inflate(LayoutInflater inflater) {
        // The cast holds only while the layout's root element is a LinearLayout; otherwise it
        // throws ClassCastException.
        return new ActivityDownloadBinding((LinearLayout) inflater.inflate(R.layout.activity_download, null, false));
    }
}
