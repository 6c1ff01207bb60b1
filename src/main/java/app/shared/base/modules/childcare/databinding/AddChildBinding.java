package app.shared.base.modules.childcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildGlobalViewObservable;

/**
 * Binding of sellanor_add_child_activity: the toolbar, and the loading overlay (binding_1) shown
 * while the global observable says the flow is loading.
 */
public class AddChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final Toolbar toolbar;
    public final View loadingOverlay;
    @Nullable
    private SellaNorAddChildGlobalViewObservable mGlobalObservable;
    private boolean mDirty;

    public AddChildBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AddChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.loadingOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public SellaNorAddChildGlobalViewObservable getGlobalObservable() {
        return mGlobalObservable;
    }

    public void setGlobalObservable(@Nullable SellaNorAddChildGlobalViewObservable globalObservable) {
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
        LiveData<Boolean> loading = mGlobalObservable != null ? mGlobalObservable.isLoadingLiveData() : null;
        updateLiveDataRegistration(0, loading);
        Boolean isLoading = loading != null ? loading.getValue() : null;
        loadingOverlay.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
    }
}
