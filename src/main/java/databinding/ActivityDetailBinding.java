/*
 * Holds the detail screen's views, each found by id once in the constructor, and the
 * DetailViewModel that ActivityDetailBindingImpl binds into them. inflate goes through
 * DataBindingUtil with the activity_detail layout, so the object it returns is the binding class
 * registered for that layout rather than one constructed here. Views absent from the layout leave
 * their fields null, since findViewById returns null for an unknown id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.bravovex.miband6faceapp.R;
import com.google.android.material.tabs.TabLayout;

import viewmodel.DetailViewModel;

/**
 * Binding of activity_detail, as the data-binding step would generate it.
 */
public abstract class ActivityDetailBinding extends LiveDataBinding {
    public final TextView back;
    public final TextView favorite;
    public final TextView review;
    public final ImageView image;
    public final TextView title;
    public final TextView author;
    public final TextView downloads;
    public final FrameLayout downloadButton;
    public final TextView removeBorder;
    public final LinearLayout downloadedLayout;
    public final TextView delete;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final FrameLayout adFrame;
    /**
     * Read by the subclass's bind(). While it is null, no face is shown and the favourite view is
     * left unselected.
     */
    protected DetailViewModel mViewModel;

    protected ActivityDetailBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        back = root.findViewById(R.id.back);
        favorite = root.findViewById(R.id.favorite);
        review = root.findViewById(R.id.review);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        author = root.findViewById(R.id.author);
        downloads = root.findViewById(R.id.downloads);
        downloadButton = root.findViewById(R.id.downloadButton);
        removeBorder = root.findViewById(R.id.removeBorder);
        downloadedLayout = root.findViewById(R.id.downloadedLayout);
        delete = root.findViewById(R.id.delete);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
        adFrame = root.findViewById(R.id.adFrame);
    }

    /**
     * The only way callers set mViewModel, and each call schedules a rebind in the subclass.
     */
    public abstract void setViewModel(DetailViewModel viewModel);

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false leaves attaching the root to the caller, for
        // example through setContentView(getRoot()).
        return DataBindingUtil.inflate(inflater, R.layout.activity_detail, null, false);
    }
}
