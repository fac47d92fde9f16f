/*
 * Shows one Face: setFace stores it and schedules a rebind, and bind() loads the image and sets
 * the title. It observes no LiveData, so the views change only on setFace.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.skin.ImageLoader;

import com.bravovex.mibdsx.repository.data.model.Face;

/**
 * Binds the face's image and title.
 */
public class SingleFaceBindingImpl extends SingleFaceBinding {

    public SingleFaceBindingImpl(DataBindingComponent component, View root) {
        // Zero slots, since nothing is observed.
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFace(Face face) {
        mFace = face;
        rebind();
    }

    @Override
    protected void bind() {
        // A null face leaves both views as they were.
        if (mFace != null) {
            ImageLoader.load(image, mFace.getImage());
            title.setText(mFace.getTitle());
        }
    }
}
