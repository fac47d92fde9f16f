/*
 * Fills the author name from AuthorViewModel. setViewModel stores the model and schedules a
 * rebind. bind() registers authorName as LiveData slot 0, so later changes trigger a rebind, and
 * then copies its current value into the TextView.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import viewmodel.AuthorViewModel;

/**
 * Binds the view model's author name.
 */
public class ActivityAuthorBindingImpl extends ActivityAuthorBinding {

    public ActivityAuthorBindingImpl(DataBindingComponent component, View root) {
        // One slot, matching the single updateLiveDataRegistration(0, ...).
        super(component, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AuthorViewModel viewModel) {
        mViewModel = viewModel;
        rebind();
    }

    @Override
    protected void bind() {
        String name = null;
        if (mViewModel != null) {
            updateLiveDataRegistration(0, mViewModel.authorName);
            name = mViewModel.authorName.getValue();
        }
        authorName.setText(name);
    }
}
