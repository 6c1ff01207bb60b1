/*
 * Binds a dialog layout whose root is a LinearLayout and whose title, body and button row are
 * found by view id. It declares no variables or observed fields, so its binding pass only clears
 * the dirty flags and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class DialogButtonsBinding extends DialogButtonsBindingBase {

    // System Properties
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root, so four
     * slots are mapped in all.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.tv_modal_title, 1);
        VIEWS_BY_ID.put(R.id.tv_modal_body, 2);
        VIEWS_BY_ID.put(R.id.ll_dialog_buttons, 3);
    }

    // Member Properties
    public final LinearLayout buttonBar;

    // Status Properties
    public long dirtyFlags = -1;

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the slots in reverse order: the button row from slot 3, the body
        // from slot 2 and the title from slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.buttonBar = (LinearLayout) bindings[0];
        this.buttonBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("all")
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all that is needed for hasPendingBindings to report false after
        // the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
