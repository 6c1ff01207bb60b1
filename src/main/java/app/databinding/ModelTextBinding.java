/*
 * Binds a layout that has one text view to a ButtonModel. The constructor maps a single view slot,
 * stores it as textView and calls invalidateAll, which sets a pending bit and asks for a rebind.
 * executeBindings then only clears the flags, so no value read from the model reaches the view. A
 * change on the model's field id 0 sets bit 0x1, and hasPendingBindings reports true until the
 * next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class ModelTextBinding extends ActionTileModelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS = null;

    // pending binding flags; all set until the first invalidateAll()
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final DhsTextView textView;

    public void setModel(@Nullable ButtonModel Model) {
        this.mModel = Model;
    }

    /**
     * Maps one view slot from the layout under root, with no included layouts and no id-only
     * views, then passes the array to the constructor that reads slot 0 as textView.
     */
    public ModelTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS));
    }

    /**
     * Reached through onFieldChange for local field 0. Only field id 0 marks the binding dirty,
     * with bit 0x1; any other field id is ignored and returns false.
     */
    public final boolean onChangeModel(ButtonModel Model, int fieldId) {

            switch (fieldId) {

                case 0: {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                default: {
                    return false;
                }
            }
    }

    @Override
    public void executeBindings() {
        // nothing is bound to the model, only the flags are reset
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with the single bit 0x2, so hasPendingBindings stays true
            // until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object Object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ButtonModel) Object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 307 :
                setModel((ButtonModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }


    public ModelTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single id handled in
        // onFieldChange.
        super(bindingComponent, root, 1
        );
        this.textView = (DhsTextView) bindings[0];
        this.textView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
