package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.repository.data.model.Face;
import com.bravovex.mibdsx.ui.views.RoundedView;

/**
 * Binding of single_selectable_face, as the data-binding step would generate it.
 */
public abstract class SingleSelectableFaceBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final RoundedView selectedView;
    protected Face mFace;

    protected SingleSelectableFaceBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        selectedView = root.findViewById(R.id.selectedView);
    }

    public abstract void setFace(Face face);
}
