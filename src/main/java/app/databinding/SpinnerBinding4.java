/*
 * Binding for a layout whose root is a Spinner, accepting a FormField (id 307) and a FormPresenter
 * (id 379) through setVariable. Both setters only store their references, and executeBindings just
 * clears the flags, so no value is pushed into the Spinner here. Local field 0 is reserved for the
 * FormField, and a whole-object change notification on it sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerBinding4 extends CcrFormBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final android.widget.Spinner mboundView0;
    public long mDirtyFlags = -1;

    public SpinnerBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SpinnerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.Spinner) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 belongs to the form field, and this class sets
                // no other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setFormField((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFormFieldChanged((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFormFieldChanged(au.gov.welsarix.elvinor.reviewforms.model.FormField object, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the binding dirty; individual
        // property ids return false and set nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setFormField(au.gov.welsarix.elvinor.reviewforms.model.FormField FormField) {
        // Sets no dirty bit and requests no rebind.
        this.mFormField = FormField;
    }
    public void setPresenter(au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mFormPresenter = Presenter;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
