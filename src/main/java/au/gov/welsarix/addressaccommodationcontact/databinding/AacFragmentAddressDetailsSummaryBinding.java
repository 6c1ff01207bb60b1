package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.addresssummary.AddressSummaryViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import common.app.core.resources.BindingIds;

/**
 * Binding of layout/aac_fragment_address_details_summary (variable "observable", the address
 * summary screen's observable): the edit, extend, remove and undo buttons (binding_1..4). The
 * review information is fed by the fragment.
 */
public class AacFragmentAddressDetailsSummaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Button edit;
    public final Button extend;
    public final Button remove;
    public final Button undo;
    @Nullable
    private AddressSummaryViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentAddressDetailsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AacFragmentAddressDetailsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.edit = (Button) bindings[1];
        this.extend = (Button) bindings[2];
        this.remove = (Button) bindings[3];
        this.undo = (Button) bindings[4];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AddressSummaryViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == BindingIds.observable) {
            setViewObservable((AddressSummaryViewObservable) variable);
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
        AddressSummaryViewObservable observable = mViewObservable;
        ButtonModel editButton = observable != null ? observable.getSecondaryButton() : null;
        updateRegistration(0, editButton);
        ButtonModel extendButton = observable != null ? observable.getPrimaryButton() : null;
        updateRegistration(1, extendButton);
        ButtonModel removeButton = observable != null ? observable.getDeleteButton() : null;
        updateRegistration(2, removeButton);
        ButtonModel undoButton = observable != null ? observable.getSaveButton() : null;
        updateRegistration(3, undoButton);
        AacBindings.bindButton(edit, editButton);
        AacBindings.bindButton(extend, extendButton);
        AacBindings.bindButton(remove, removeButton);
        AacBindings.bindButton(undo, undoButton);
    }
}
