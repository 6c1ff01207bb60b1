package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.contactdetails.contactdetailsscreen.ContactDetailScreenViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import shared.app.common.binding.BindingIds;

/**
 * Binding of layout/aac_fragment_contact_details (variable "viewObservable", the contact details
 * screen's observable): the edit, remove and undo buttons (binding_1..3). The review information
 * is fed by the fragment.
 */
public class AacFragmentContactDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final Button edit;
    public final Button remove;
    public final Button undo;
    @Nullable
    private ContactDetailScreenViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentContactDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AacFragmentContactDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.edit = (Button) bindings[1];
        this.remove = (Button) bindings[2];
        this.undo = (Button) bindings[3];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable ContactDetailScreenViewObservable viewObservable) {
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
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((ContactDetailScreenViewObservable) variable);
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
        ContactDetailScreenViewObservable observable = mViewObservable;
        ButtonModel editButton = observable != null ? observable.getSecondaryButton() : null;
        updateRegistration(0, editButton);
        ButtonModel removeButton = observable != null ? observable.getDeleteButton() : null;
        updateRegistration(1, removeButton);
        ButtonModel undoButton = observable != null ? observable.getSaveButton() : null;
        updateRegistration(2, undoButton);
        AacBindings.bindButton(edit, editButton);
        AacBindings.bindButton(remove, removeButton);
        AacBindings.bindButton(undo, undoButton);
    }
}
