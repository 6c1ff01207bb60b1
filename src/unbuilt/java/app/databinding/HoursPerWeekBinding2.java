/*
 * Binds an hours-per-week screen from one HoursViewObservable: a bordered text field include, a
 * next/cancel button include and a total label. setHoursObservable puts the observable in observer
 * slot 0 and marks bit 0x1. Its property notifications (ids 0, 231, 232), and those of the button
 * and text field models in slots 2 and 3, set dirty bits that executeBindings reads and clears.
 * Each pass re-reads only the getters whose masks are hit, pushes the results to header,
 * cancelBinding and totalText, then runs both included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.ucd.NextCancelButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

public class HoursPerWeekBinding2 extends HoursPerWeekBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included in the root view at index 0 and fill binding slots 2 and 3;
        // the total TextView is slot 1.
        sIncludes.setIncludes(0,
                new String[]{"dhs_text_field_with_border", "ucd_next_cancel_button"},
                new int[]{2,3},
                new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                        au.gov.welsarix.centrelinkexpressplus.R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout rootLayout;
    public final app.databinding.SummaryBinding26 cancelBinding;

    public void setHoursObservable(au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursViewObservable model) {
        updateRegistration(0, model);
        this.observable = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public HoursPerWeekBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HoursPerWeekBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, mapped in onFieldChange: 0 the screen observable, 1 the header
        // binding, 2 the button model and 3 the text field model. The header binding and totalText
        // go to the parent, which declares them.
        super(bindingComponent, root, 4
            , (app.databinding.TextInputBinding8) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelBinding = (app.databinding.SummaryBinding26) bindings[3];
        setContainedBinding(this.cancelBinding);
        setContainedBinding(this.header);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x25, 0x29, 0x31), so the
                // pass after a full invalidate reads all three getters.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        cancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (cancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        cancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setHoursObservable((au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHoursObservable((au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursViewObservable) object, fieldId);
            case 1 :
                return onChangeTextFieldBindable((app.databinding.TextInputBinding8) object, fieldId);
            case 2 :
                return onChangeHoursOptionModel((NextCancelButtonModel) object, fieldId);
            case 3 :
                return onChangeTextFieldModel((TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks 0x1, which re-reads everything from the observable. Id 231 marks 0x10,
     * which reaches only the label block (mask 0x31). Id 232 marks 0x8, the same bit a text field
     * model change sets, so getTextField is re-read and slot 3 re-registered.
     */
    public final boolean onChangeHoursObservable(au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursViewObservable HoursObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextFieldBindable(app.databinding.TextInputBinding8 TextFieldBindable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHoursOptionModel(NextCancelButtonModel HoursOptionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextFieldModel(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence totalTextLabel = null;
        NextCancelButtonModel hoursOptionModel = null;
        TextFieldModel textFieldModel = null;
        au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursViewObservable hoursObservable = observable;

        // Example: the observable reports id 231, so the flags are 0x10. 0x10 & 0x3d is non-zero,
        // 0x10 & 0x25 and 0x10 & 0x29 are zero, and 0x10 & 0x31 is non-zero. So only getLabel runs
        // and only totalText changes.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {

                    if (hoursObservable != null) {
                        hoursOptionModel = hoursObservable.getHoursOptionModel();
                    }
                // Slot 2 moves to the button model just read, so later changes on that model set
                // bit 0x4; a null model leaves the slot watching nothing.
                updateRegistration(2, hoursOptionModel);
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (hoursObservable != null) {
                        textFieldModel = hoursObservable.getTextField();
                    }
                updateRegistration(3, textFieldModel);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (hoursObservable != null) {
                        // The label is read but not registered, so it changes only when the
                        // observable raises id 231 or 0, or when a new observable is set.
                        totalTextLabel = hoursObservable.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null observable pushes null models to both includes and sets the total text to
            // null.
            this.cancelBinding.setSummaryModel(hoursOptionModel);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.header.setModel(textFieldModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, totalTextLabel);
        }
        // The includes run their own pending bindings after receiving the new models, within this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(cancelBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HoursObservable
        flag 1 (0x2L): TextFieldBindable
        flag 2 (0x4L): HoursOptionModel
        flag 3 (0x8L): TextFieldModel
        flag 4 (0x10L): HoursObservable.label
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
