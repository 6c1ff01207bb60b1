package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import common.app.core.feature.entry.page.model.EntryPageViewModel;

/**
 * Binds variable 366 (the entry page view model): slot 0 observes its progress visibility, slot 1
 * whether the app is blocked.
 */
public class ActivityEntryPageBindingImpl extends ActivityEntryPageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityEntryPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityEntryPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.progressOverlay.setTag(null);
        this.blockedOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (366 == variableId) {
            setEntryPageViewModel((EntryPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEntryPageViewModel(EntryPageViewModel entryPageViewModel) {
        this.mEntryPageViewModel = entryPageViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntryPageViewModel viewModel = mEntryPageViewModel;
        int progressVisibility = View.GONE;
        boolean blocked = false;

        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> progress = viewModel != null ? viewModel.getProgressVisibility() : null;
            updateLiveDataRegistration(0, progress);
            if (progress != null && progress.getValue() != null) {
                progressVisibility = progress.getValue();
            }
            this.progressOverlay.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> appBlocked = viewModel != null ? viewModel.isAppBlocked() : null;
            updateLiveDataRegistration(1, appBlocked);
            if (appBlocked != null) {
                blocked = ViewDataBinding.safeUnbox(appBlocked.getValue());
            }
            this.blockedOverlay.setVisibility(blocked ? View.VISIBLE : View.GONE);
        }
    }

    // 0x1 progress visibility, 0x2 app blocked, 0x4 view model, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
