/*
 * Concrete class for the selectable face cell; it adds nothing to the face bindings and selection
 * view it inherits.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleSelectableFaceBindingImpl extends SingleSelectableFaceBinding {

    public SingleSelectableFaceBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
