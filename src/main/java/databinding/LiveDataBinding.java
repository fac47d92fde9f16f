package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the app's data bindings share: a pending-change flag that ViewDataBinding checks before it
 * executes, and a rebind on any change of an observed LiveData.
 */
public abstract class LiveDataBinding extends ViewDataBinding {
    private boolean dirty;

    protected LiveDataBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /** Marks the bindings stale and schedules them. */
    protected void rebind() {
        dirty = true;
        requestRebind();
    }

    /** Sets the views from the bound values. */
    protected abstract void bind();

    @Override
    protected void executeBindings() {
        dirty = false;
        bind();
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
        rebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
