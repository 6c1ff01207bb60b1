package au.gov.elvinor.paidparentalleave.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.elvinor.paidparentalleave.PaidParentalLeaveGlobalViewObservable;
import au.gov.elvinor.paidparentalleave.R;

/**
 * Binding of activity_paid_parental_leave: the toolbar, and the loading overlay (binding_1) shown
 * while the global observable's loadingVisibility says so.
 */
public class ActivityPaidParentalLeaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paidParentalLeaveToolbar, 2);
    }

    public final Toolbar paidParentalLeaveToolbar;
    public final View loadingOverlay;
    @Nullable
    private PaidParentalLeaveGlobalViewObservable mGlobalObservable;
    private boolean mDirty;

    public ActivityPaidParentalLeaveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPaidParentalLeaveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.loadingOverlay = (View) bindings[1];
        this.paidParentalLeaveToolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public PaidParentalLeaveGlobalViewObservable getGlobalObservable() {
        return mGlobalObservable;
    }

    public void setGlobalObservable(@Nullable PaidParentalLeaveGlobalViewObservable globalObservable) {
        mGlobalObservable = globalObservable;
        mDirty = true;
        requestRebind();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Integer> loadingVisibility = mGlobalObservable != null ? mGlobalObservable.getLoadingVisibility() : null;
        updateLiveDataRegistration(0, loadingVisibility);
        Integer visibility = loadingVisibility != null ? loadingVisibility.getValue() : null;
        loadingOverlay.setVisibility(visibility != null ? visibility : View.GONE);
    }
}
