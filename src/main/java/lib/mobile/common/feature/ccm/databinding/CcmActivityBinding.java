package lib.mobile.common.feature.ccm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.ccm.CcmGlobalObservable;

/**
 * Binding of ccm_activity: the toolbar, the navigation host and the progress overlay (binding_1)
 * shown while the monitor's script is busy.
 */
public class CcmActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ccmToolbar, 2);
    }

    public final View progressOverlay;
    public final Toolbar ccmToolbar;
    @Nullable
    private CcmGlobalObservable mObservable;
    private boolean mDirty;

    public CcmActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CcmActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.progressOverlay = (View) bindings[1];
        this.ccmToolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        progressOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setObservable(@Nullable CcmGlobalObservable observable) {
        mObservable = observable;
        mDirty = true;
        requestRebind();
    }

    @Nullable
    public CcmGlobalObservable getObservable() {
        return mObservable;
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
        LiveData<Boolean> busy = mObservable != null ? mObservable.getBusy() : null;
        updateLiveDataRegistration(0, busy);
        Boolean visible = busy != null ? busy.getValue() : null;
        progressOverlay.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
