package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bravovex.miband6faceapp.R;
import com.bravovex.mibdsx.ui.views.RoundedView;

/**
 * Binding of single_selectable_face: single_face's bindings, and the view that shows the selection.
 */
public abstract class SingleSelectableFaceBinding extends SingleFaceBindingImpl {
    public final RoundedView selectedView;

    protected SingleSelectableFaceBinding(DataBindingComponent component, View root) {
        super(component, root);
        selectedView = root.findViewById(R.id.selectedView);
    }
}
