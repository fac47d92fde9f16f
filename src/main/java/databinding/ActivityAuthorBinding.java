/*
 * Holds the author screen's views, each looked up by id once in the constructor, and the
 * AuthorViewModel that the concrete subclass binds into them. setViewModel is left to
 * ActivityAuthorBindingImpl. The localFieldCount passed through tells ViewDataBinding how many
 * observed LiveData slots to keep.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravovex.miband6faceapp.R;

import viewmodel.AuthorViewModel;

/**
 * Binding of activity_author, as the data-binding step would generate it.
 */
public abstract class ActivityAuthorBinding extends LiveDataBinding {
    public final TextView backButton;
    public final TextView authorName;
    public final RecyclerView recyclerView;
    public final FrameLayout bannerContainer;
    public final FrameLayout adContainer;
    /**
     * Null until setViewModel is called; bind() then sets the name text to null.
     */
    protected AuthorViewModel mViewModel;

    protected ActivityAuthorBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        backButton = root.findViewById(R.id.backButton);
        authorName = root.findViewById(R.id.authorName);
        recyclerView = root.findViewById(R.id.recyclerView);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public abstract void setViewModel(AuthorViewModel viewModel);
}
