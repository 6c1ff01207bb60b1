/*
 * Binds a DropdownModel to a DhsSpinner that the superclass holds. setViewModel stores the model,
 * marks bit 0x1 and requests a rebind, and executeBindings hands the model to
 * SpinnerBindingAdapters.setDropdownModel whenever that bit or the full-invalidate bit 0x2 is set.
 * No objects are observed, so only explicit setter calls or invalidateAll trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class SpinnerBinding extends DhsSpinnerBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }

    public SpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has a single tagged view, so mapBindings returns a one-element array whose
        // slot 0 is the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public SpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, and the spinner from slot 0 is handed to the superclass,
        // which exposes it as this.spinner.
        super(bindingComponent, root, 0
            , (au.gov.welsarix.widget.ui.DhsSpinner) bindings[0]
            );
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so the first pass always
                // applies the current model, even when it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock, so a setViewModel that runs
            // concurrently sets its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel can still be null here when invalidateAll alone triggered the pass, so the
            // adapter receives null in that case.
            adapters.SpinnerBindingAdapters.setDropdownModel(this.spinner, viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
