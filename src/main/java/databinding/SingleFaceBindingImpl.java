package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.skin.ImageLoader;

import com.bravovex.mibdsx.repository.data.model.Face;

/**
 * Binds the face's image and title.
 */
public class SingleFaceBindingImpl extends SingleFaceBinding {
    private boolean dirty;

    public SingleFaceBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFace(Face face) {
        mFace = face;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (mFace != null) {
            ImageLoader.load(image, mFace.getImage());
            title.setText(mFace.getTitle());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
