package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.skin.ImageLoader;

import com.bravovex.mibdsx.repository.data.model.Face;

import viewmodel.DetailViewModel;

/**
 * Binds the view model's face (image, title, author, downloads) and favourite state.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding {
    private boolean dirty;

    public ActivityDetailBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 2);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        mViewModel = viewModel;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        Face face = null;
        Boolean favorited = null;
        if (mViewModel != null) {
            updateLiveDataRegistration(0, mViewModel.face);
            updateLiveDataRegistration(1, mViewModel.favorite);
            face = mViewModel.face.getValue();
            favorited = mViewModel.favorite.getValue();
        }
        if (face != null) {
            ImageLoader.load(image, face.getImage());
            title.setText(face.getTitle());
            author.setText(face.getAuthor());
            downloads.setText(face.getDownloads());
        }
        favorite.setSelected(Boolean.TRUE.equals(favorited));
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
