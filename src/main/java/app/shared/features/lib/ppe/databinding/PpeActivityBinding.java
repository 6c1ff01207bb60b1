package app.shared.features.lib.ppe.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.ppe.BR;
import au.gov.welsarix.lib.ppe.PpeGlobalObservable;

/**
 * Binding of layout/activity_partner_permitted_enquiry: the busy overlay (binding_1) shows while
 * the flow's global observable is busy.
 */
public class PpeActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final FrameLayout busyOverlay;
    @Nullable
    private PpeGlobalObservable mGlobalObservable;
    private boolean mDirty;

    public PpeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PpeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.busyOverlay = (FrameLayout) bindings[1];
        this.busyOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGlobalObservable(@Nullable PpeGlobalObservable globalObservable) {
        mGlobalObservable = globalObservable;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.globalObservable) {
            setGlobalObservable((PpeGlobalObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        PpeGlobalObservable observable = mGlobalObservable;
        updateRegistration(0, observable);
        busyOverlay.setVisibility(observable != null && observable.getBusy() ? View.VISIBLE : View.GONE);
    }
}
