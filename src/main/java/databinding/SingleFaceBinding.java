/*
 * Holds a face cell's image and title views and the Face that SingleFaceBindingImpl shows in them.
 * setFace is the only way callers set mFace, and the subclass decides when the views are updated.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;

/**
 * Binding of single_face, as the data-binding step would generate it.
 */
public abstract class SingleFaceBinding extends LiveDataBinding {
    public final ImageView image;
    public final TextView title;
    protected Face mFace;

    protected SingleFaceBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    public abstract void setFace(Face face);
}
