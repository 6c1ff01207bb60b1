/*
 * Wires up a layout with a toolbar and a RecyclerView under a LinearLayout root, with no bound
 * data. The constructor maps the root to slot 0, the toolbar to slot 1 and the list to slot 2,
 * passes the two child views to the RecyclerToolbarBinding base and then invalidates. The dirty
 * flag only records that a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.centrelinkexpressplus.R;

public class StatementOptionsBinding extends RecyclerToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tb_statements_toolbar, 1);
        viewIds.put(R.id.rv_options, 2);
    }

    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public StatementOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public StatementOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matters here: the RecyclerView from slot 2 is passed before the
        // Toolbar from slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.dirtyFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x1 is the only flag; hasPendingBindings stays true until
                    // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
