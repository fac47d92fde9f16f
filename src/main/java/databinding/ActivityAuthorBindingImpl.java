package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import viewmodel.AuthorViewModel;

/**
 * Binds the view model's author name.
 */
public class ActivityAuthorBindingImpl extends ActivityAuthorBinding {
    private boolean dirty;

    public ActivityAuthorBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(AuthorViewModel viewModel) {
        mViewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        String name = null;
        if (mViewModel != null) {
            updateLiveDataRegistration(0, mViewModel.authorName);
            name = mViewModel.authorName.getValue();
        }
        authorName.setText(name);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
