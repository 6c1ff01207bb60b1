/*
 * Binding for an instalments layout. It has no observed fields and binds no expressions. The
 * constructor binds an optional included header row through NumberRowBinding. The presentation
 * model can be stored through setVariable or setPresentationModel, but executeBindings only clears
 * the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.InstalmentsPresentationModel;

public class InstalmentsBindingImpl extends InstalmentsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    /**
     * Null when the layout has no view in slot 1.
     */
    public final NumberRowBinding includedHeader;

    public long dirtyFlags = -1L;

    public InstalmentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the included header view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    public InstalmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so no LiveData or observable is ever registered.
        super(bindingComponent, root, 0);

        Object headerView = bindings[1];
        // Binds the header view on its own through NumberRowBinding rather than as a contained
        // child.
        includedHeader = headerView != null ? NumberRowBinding.bind((View) headerView) : null;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used, and it just makes hasPendingBindings report true until
            // the next executeBindings.
            dirtyFlags = 2;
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
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((InstalmentsPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresentationModel(InstalmentsPresentationModel presentationModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.presentationModel = presentationModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
