package au.gov.welsarix.transitiontojobseeker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.shared.transition.BR;
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binding of activity_transition_to_job_seeker: the toolbar, and the loading overlay (binding_1)
 * shown while the global observable says the flow is loading.
 */
public class ActivityTransitionToJobSeekerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final Toolbar toolbar;
    public final View loadingOverlay;
    @Nullable
    private TransitionToJobSeekerGlobalObservable mGlobal;
    private boolean mDirty;

    public ActivityTransitionToJobSeekerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityTransitionToJobSeekerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.loadingOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGlobal(@Nullable TransitionToJobSeekerGlobalObservable global) {
        mGlobal = global;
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
        if (variableId == BR.globalObservable) {
            setGlobal((TransitionToJobSeekerGlobalObservable) variable);
            return true;
        }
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
        LiveData<Boolean> loading = mGlobal != null ? mGlobal.isLoading() : null;
        updateLiveDataRegistration(0, loading);
        Boolean loadingValue = loading != null ? loading.getValue() : null;
        loadingOverlay.setVisibility(Boolean.TRUE.equals(loadingValue) ? View.VISIBLE : View.GONE);
    }
}
