package shared.app.core.features.caring.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexGlobalObservable;
import shared.app.core.features.caring.BR2;
import shared.app.core.features.caring.observables.ProgressViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binding of activity_update_caring_detail: the bar (binding_1) shows the flow's progress and the
 * overlay (binding_2) covers the screen while the script is loading.
 */
public class ActivityUpdateCaringDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ucd_toolbar, 3);
    }

    public final ProgressBar progressBar;
    public final View busyOverlay;
    public final Toolbar toolbar;
    @Nullable
    private ProgressViewObservable mProgressViewObservable;
    @Nullable
    private UpdateTortaRexGlobalObservable mGlobalObservable;
    private boolean mDirty;

    public ActivityUpdateCaringDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateCaringDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.progressBar = (ProgressBar) bindings[1];
        this.busyOverlay = (View) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        ((View) bindings[0]).setTag(null);
        progressBar.setTag(null);
        busyOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setProgressViewObservable(@Nullable ProgressViewObservable progressViewObservable) {
        mProgressViewObservable = progressViewObservable;
        mDirty = true;
        requestRebind();
    }

    public void setGlobalObservable(@Nullable UpdateTortaRexGlobalObservable globalObservable) {
        updateRegistration(0, globalObservable);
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
        if (BR2.progressViewObservable == variableId) {
            setProgressViewObservable((ProgressViewObservable) variable);
            return true;
        }
        if (BR2.globalObservable == variableId) {
            setGlobalObservable((UpdateTortaRexGlobalObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Integer> progress = mProgressViewObservable != null ? mProgressViewObservable.getProgress() : null;
        LiveData<Boolean> progressVisible = mProgressViewObservable != null ? mProgressViewObservable.getVisible() : null;
        updateRegistration(0, mGlobalObservable);
        updateLiveDataRegistration(1, progress);
        updateLiveDataRegistration(2, progressVisible);
        boolean loading = mGlobalObservable != null && mGlobalObservable.getLoading();
        busyOverlay.setVisibility(loading ? View.VISIBLE : View.GONE);
        Integer progressValue = progress != null ? progress.getValue() : null;
        progressBar.setProgress(progressValue != null ? progressValue : 0);
        Boolean visibleValue = progressVisible != null ? progressVisible.getValue() : null;
        progressBar.setVisibility(Boolean.TRUE.equals(visibleValue) ? View.VISIBLE : View.GONE);
    }
}
