/*
 * Feeds a FormFieldViewModel and a FormFieldListener to a RecyclerView through
 * RecyclerViewBindings.bindFormFields. That call is repeated whenever either value is set, the
 * view model reports a whole-object change, or the binding is invalidated. The setters only record
 * dirty bits and request a rebind, and executeBindings clears the bits under the lock and makes
 * one call with both current values. The listener is held without change observation, so only the
 * view model occupies an observer slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.FormFieldViewModel;
import app.model3.FormFieldListener;
import app.model3.RecyclerViewBindings;

public class FormFieldBinding6 extends FormFieldBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;



    public long mDirtyFlags = -1L;


    public FormFieldBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    @Override
    public void setFormField(FormFieldViewModel formField) {
        updateRegistration(0, formField);

        this.mFormField = formField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setFormState(FormFieldListener formState) {
        this.mFormState = formState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormFieldViewModel formField = mFormField;
        FormFieldListener formState = mFormState;

        // Mask 0x7 covers 0x1 (form field), 0x2 (form state) and 0x4 (invalidateAll). The call
        // always passes both values, so setting only the listener still rebinds the list with the
        // current view model. Null values are passed on as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                RecyclerViewBindings.bindFormFields(this.fieldList, formField, formState);
        }
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onFormFieldChanged((FormFieldViewModel) object, fieldId);
        }
        return false;
    }


    public final boolean onFormFieldChanged(FormFieldViewModel object, int fieldId) {
        // Only field id 0 sets 0x1. Other field ids return false and leave the list unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setFormField((FormFieldViewModel) variable);
        }
        else if (379 == variableId) {
            setFormState((FormFieldListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public FormFieldBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observer slot, for the view model. bindings[1] is the list and bindings[0] is
        // the root layout.
        super(bindingComponent, root, 1
            ,(androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.fieldList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
