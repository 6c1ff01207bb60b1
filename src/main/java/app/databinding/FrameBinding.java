/*
 * Binding for a layout with a single FrameLayout and no variables. It maps one view, tracks one
 * dirty bit and ignores every field change, so executeBindings only clears the pending state.
 * invalidateAll sets the bit and requests a rebind, and hasPendingBindings reports true until
 * executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameBinding extends BaseBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 0x1, the
     * only bit used.
     */
    public long dirtyFlags = -1L;
    
    public FrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root into one binding slot, with no included layouts and no views looked up by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, so any variable is reported as set even though nothing is
        // stored.
        return true;
    }
    
    
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
