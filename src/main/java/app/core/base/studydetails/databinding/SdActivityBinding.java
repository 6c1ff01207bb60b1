package app.core.base.studydetails.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.core.base.studydetails.res.BindingVariables;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.tortaren.viewobservables.TortaRenGlobalObservable;

/**
 * Binding of sd_activity: the toolbar shows the flow's title, the bar (binding_1) its progress and
 * the overlay (binding_2) covers the screen while the script is busy.
 */
public class SdActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sd_toolbar, 3);
    }

    public final ProgressBar progressBar;
    public final View busyOverlay;
    public final Toolbar toolbar;
    @Nullable
    private TortaRenGlobalObservable mGlobalObservable;
    private boolean mDirty;

    public SdActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SdActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    public void setGlobalObservable(@Nullable TortaRenGlobalObservable globalObservable) {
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
        if (BindingVariables.globalObservable == variableId) {
            setGlobalObservable((TortaRenGlobalObservable) variable);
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
        LiveData<Boolean> busy = mGlobalObservable != null ? mGlobalObservable.getBusyData() : null;
        LiveData<Integer> progress = mGlobalObservable != null ? mGlobalObservable.getProgress() : null;
        LiveData<String> title = mGlobalObservable != null ? mGlobalObservable.getTitle() : null;
        updateLiveDataRegistration(0, busy);
        updateLiveDataRegistration(1, progress);
        updateLiveDataRegistration(2, title);
        Boolean busyValue = busy != null ? busy.getValue() : null;
        busyOverlay.setVisibility(Boolean.TRUE.equals(busyValue) ? View.VISIBLE : View.GONE);
        Integer progressValue = progress != null ? progress.getValue() : null;
        if (progressValue != null) {
            progressBar.setProgress(progressValue);
        }
        String titleValue = title != null ? title.getValue() : null;
        if (titleValue != null) {
            toolbar.setTitle(titleValue);
        }
    }
}
