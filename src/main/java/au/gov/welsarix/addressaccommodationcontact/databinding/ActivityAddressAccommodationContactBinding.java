package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.shared.core.addresscontact.BindingIds;
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binding of activity_address_accommodation_contact: the toolbar, whose title follows the global
 * observable's title, and the loading overlay (binding_1) shown while the flow is busy.
 */
public class ActivityAddressAccommodationContactBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public final Toolbar toolbar;
    public final View loadingOverlay;
    @Nullable
    private AddressAccommodationContactGlobalObservable mGlobal;
    private boolean mDirty;

    public ActivityAddressAccommodationContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityAddressAccommodationContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.loadingOverlay = (View) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setGlobal(@Nullable AddressAccommodationContactGlobalObservable global) {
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
        if (variableId == BindingIds.globalObservable) {
            setGlobal((AddressAccommodationContactGlobalObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 || localFieldId == 1) {
            mDirty = true;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<Boolean> busy = mGlobal != null ? mGlobal.getBusy() : null;
        LiveData<String> title = mGlobal != null ? mGlobal.getTitle() : null;
        updateLiveDataRegistration(0, busy);
        updateLiveDataRegistration(1, title);
        Boolean busyValue = busy != null ? busy.getValue() : null;
        loadingOverlay.setVisibility(Boolean.TRUE.equals(busyValue) ? View.VISIBLE : View.GONE);
        String titleValue = title != null ? title.getValue() : null;
        if (titleValue != null) {
            toolbar.setTitle(titleValue);
        }
    }
}
