/*
 * Fills the detail views from DetailViewModel. bind() registers face and favorite as LiveData
 * slots 0 and 1, so a change to either marks the binding for a rebind. It then copies the current
 * face's image, title, author and download count, and sets the favourite view's selected state.
 */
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

    public ActivityDetailBindingImpl(DataBindingComponent component, View root) {
        // Two slots, one for each observed LiveData.
        super(component, root, 2);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DetailViewModel viewModel) {
        mViewModel = viewModel;
        rebind();
    }

    @Override
    protected void bind() {
        Face face = null;
        Boolean favorited = null;
        if (mViewModel != null) {
            updateLiveDataRegistration(0, mViewModel.face);
            updateLiveDataRegistration(1, mViewModel.favorite);
            face = mViewModel.face.getValue();
            favorited = mViewModel.favorite.getValue();
        }
        // Without a face, the image and text views keep what they showed before.
        if (face != null) {
            ImageLoader.load(image, face.getImage());
            title.setText(face.getTitle());
            author.setText(face.getAuthor());
            downloads.setText(face.getDownloads());
        }
        // Boolean.TRUE.equals maps null (no model, or no value yet) to not selected instead of
        // failing on unboxing.
        favorite.setSelected(Boolean.TRUE.equals(favorited));
    }
}
