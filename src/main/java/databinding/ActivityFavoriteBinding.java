/*
 * Reuses ActivityDownloadBinding's fields and lookups for activity_favorite. Only the inflated
 * layout differs, so that layout needs the same ids and a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bravovex.miband6faceapp.R;

/**
 * View binding of activity_favorite, whose views are those of activity_download.
 */
public final class ActivityFavoriteBinding extends ActivityDownloadBinding {

    private ActivityFavoriteBinding(LinearLayout rootView) {
        super(rootView);
    }

    public static ActivityFavoriteBinding inflate(LayoutInflater inflater) {
        return new ActivityFavoriteBinding((LinearLayout) inflater.inflate(R.layout.activity_favorite, null, false));
    }
}
