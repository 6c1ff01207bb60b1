package au.gov.welsarix.elvinor.dls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.core.ui.res.BR;
import au.gov.welsarix.elvinor.common.viewobservables.vault.VaultViewObservable;

/**
 * Binds variable 106 (the vault view observable): slot 0 observes its loading indicator's
 * visibility, slot 1 its search bar's.
 */
public class DlsActivityVaultBindingImpl extends DlsActivityVaultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public DlsActivityVaultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DlsActivityVaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (View) bindings[1], (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.progress.setTag(null);
        this.searchBar.setTag(null);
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
        if (BR.viewObservable == variableId) {
            setViewObservable((VaultViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewObservable(VaultViewObservable viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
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
        VaultViewObservable viewObservable = mViewObservable;

        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<Integer> visibility = viewObservable != null ? viewObservable.getProgressVisibility() : null;
            updateLiveDataRegistration(0, visibility);
            if (visibility != null && visibility.getValue() != null) {
                this.progress.setVisibility(visibility.getValue());
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Integer> visibility = viewObservable != null ? viewObservable.getSearchVisibility() : null;
            updateLiveDataRegistration(1, visibility);
            if (visibility != null && visibility.getValue() != null) {
                this.searchBar.setVisibility(visibility.getValue());
            }
        }
    }

    // 0x1 loading visibility, 0x2 search visibility, 0x4 view observable, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
