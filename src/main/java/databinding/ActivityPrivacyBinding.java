/*
 * Holds the privacy screen's back view and the ad container that PrivacyPolicy posts its task on.
 * inflate builds it from activity_privacy, and getRoot gives the view to set as content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bravovex.miband6faceapp.R;

/**
 * View binding of activity_privacy.
 */
public class ActivityPrivacyBinding {
    public final View root;
    /**
     * Typed as a plain View, which is enough for a click listener.
     */
    public final View back;
    public final FrameLayout adContainer;

    public ActivityPrivacyBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
        return new ActivityPrivacyBinding(inflater.inflate(R.layout.activity_privacy, null, false));
    }

    public View getRoot() {
        return root;
    }
}
