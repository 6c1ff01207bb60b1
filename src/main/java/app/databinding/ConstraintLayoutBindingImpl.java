/*
 * Binds a layout with a ConstraintLayout root and no variables, so its binding pass touches no
 * views. The short constructor maps one view into the bindings array. The full constructor clears
 * that view's tag, marks the root and calls invalidateAll. The pending flag then stays non-zero
 * until executeBindings zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBindingImpl extends DataBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 0x1; any non-zero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the view count because only the root, at index 0, is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only clear the pending flags
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
