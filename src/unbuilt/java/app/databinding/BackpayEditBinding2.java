/*
 * Binds a BackpayEditViewObservable to six included sub-layouts inside a ScrollView. Each pass
 * reads up to six models from the observable, hands each one to one contained binding, then runs
 * that binding's own pending work. All change state lives in mDirtyFlags, a bit set guarded by
 * this object's lock. The onChange handlers, setBackpayEditObservable and invalidateAll set bits,
 * and executeBindings takes and clears them in one step. Low bits mark a change in one registered
 * model slot, 0x1000 marks a new observable and 0x2000 a full refresh. The constructor ends with
 * invalidateAll so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayedit.BackpayEditViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class BackpayEditBinding2 extends BackpayEditBinding  {

    /**
     * Describes the six included layouts that sit inside the view at bindings index 1, so
     * mapBindings can create their bindings at indexes 2 to 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null because no view in this layout is located by its id alone; every entry of the bindings
     * array comes from the layout itself or from the includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x2000 before any pass runs; every read and write of it is done while holding this object's
     * lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static{
        // The bindings array has eight slots: index 0 is the ScrollView, index 1 the LinearLayout
        // holding the includes, and 2 to 7 the included bindings, paired with the layout names in
        // the order listed.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1,
            new String[] {"dhs_text_field_dollar_icon", "dhs_date_picker", "dhs_date_picker", "dhs_bt_button_primary", "dhs_bt_button_tertiary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.dhs_text_field_dollar_icon, R.layout.dhs_date_picker, R.layout.dhs_date_picker,
                R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary, R.layout.dhs_bt_button_secondary});
        sViewsWithIds = null;
    }

    public BackpayEditBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills an eight-entry array laid out as the
        // static block describes, which the next constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    public BackpayEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable slots, matching the ids 0 to 11 that onFieldChange
        // dispatches on; each cast depends on the index layout from the static block and throws
        // ClassCastException if the inflated views differ.
        super(bindingComponent, root, 12
            , (ItemBinding5) bindings[6]
            , (ListItemBinding2) bindings[7]
            , (AmountInputBinding) bindings[4]
            , (ValueInputBinding) bindings[5]
            , (AmountInputBinding) bindings[3]
            , (ScrollView) bindings[0]
            , (InputBinding2) bindings[2]
            );
        // Each included binding is linked to this one as its container before any binding is done.
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        setContainedBinding(this.thirdField);
        setContainedBinding(this.fourthField);
        setContainedBinding(this.fifthField);
        this.rootLayout = (LinearLayout) bindings[1];
        // The tags are cleared once the views are held in fields.
        this.rootLayout.setTag((Object)null);
        this.scrollView.setTag((Object)null);
        setContainedBinding(this.sixthField);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last because invalidateAll touches all six contained bindings, which must already
        // be assigned by then.
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it in, because that bit is part of every mask tested in
     * executeBindings: for example 0x2000 & 0x3020 is non-zero, so the end-date model is read
     * again. The six contained bindings are invalidated as well, so their own views refresh in the
     * same pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        firstField.invalidateAll();
        secondField.invalidateAll();
        thirdField.invalidateAll();
        fourthField.invalidateAll();
        fifthField.invalidateAll();
        sixthField.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then each contained binding in turn,
     * returning at the first one with pending work; false comes back only when all seven are
     * clean.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (thirdField.hasPendingBindings()) {
            return true;
        }
        if (fourthField.hasPendingBindings()) {
            return true;
        }
        if (fifthField.hasPendingBindings()) {
            return true;
        }
        if (sixthField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all six contained bindings so any lifecycle-aware data
        // inside them follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        sixthField.setLifecycleOwner(lifecycleOwner);
        fifthField.setLifecycleOwner(lifecycleOwner);
        thirdField.setLifecycleOwner(lifecycleOwner);
        fourthField.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
        secondField.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 307, cast to BackpayEditViewObservable; any other id returns false
     * so the caller knows it was not handled, and a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setBackpayEditObservable((BackpayEditViewObservable) variable);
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
                return onChangeDateObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 1 :
                return onChangeStartDateObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeNoteObservable((ValueInputBinding) object, fieldId);
            case 3 :
                return onChangeHeaderObservable((ListItemBinding2) object, fieldId);
            case 4 :
                return onChangeFooterObservable((AmountInputBinding) object, fieldId);
            case 5 :
                return onChangeTotalObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 6 :
                return onChangeBackpayObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 7 :
                return onChangeDeductionObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 8 :
                return onChangeAmountObservable((AmountInputBinding) object, fieldId);
            case 9 :
                return onChangeErrorObservable((InputBinding2) object, fieldId);
            case 10 :
                return onChangeSummaryObservable((ItemBinding5) object, fieldId);
            case 11 :
                return onChangeEndDateObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule: only field id 0, a change to the object as a whole,
     * sets that slot's bit and returns true, and any other field id returns false. Here slot 0
     * holds the amount model, and bit 0x1 makes the next pass re-read it and hand it to
     * sixthField.
     */
    public final boolean onChangeDateObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel dateObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the secondary button model; bit 0x2 re-reads it and hands it to secondField.
     */
    public final boolean onChangeStartDateObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel startDateObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoteObservable(ValueInputBinding noteObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderObservable(ListItemBinding2 headerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterObservable(AmountInputBinding footerObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the end-date model; bit 0x20 re-reads it and hands it to thirdField.
     */
    public final boolean onChangeTotalObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel totalObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds the start-date model; bit 0x40 re-reads it and hands it to fifthField.
     */
    public final boolean onChangeBackpayObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel backpayObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds the tertiary button model; bit 0x80 re-reads it and hands it to firstField.
     */
    public final boolean onChangeDeductionObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel deductionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountObservable(AmountInputBinding amountObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorObservable(InputBinding2 errorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSummaryObservable(ItemBinding5 summaryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds the primary button model; bit 0x800 re-reads it and hands it to fourthField.
     */
    public final boolean onChangeEndDateObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel endDateObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1000, which every read mask in executeBindings includes, so all six models are read
     * again from the new observable. The observable itself is never registered; only the six
     * models it returns are tracked for changes.
     */
    public void setBackpayEditObservable(@Nullable BackpayEditViewObservable BackpayEditObservable) {
        this.viewObservable = BackpayEditObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local variable names do not match what they hold; each one is named after a slot, but
        // its value comes from the getter shown beside it.
        au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayedit.BackpayEditViewObservable BackpayEditObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel startDate = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel endDate = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel endDateAndroidDataBindingLibsWidgetModelsButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel startDateAndroidDataBindingLibsWidgetModelsButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel deductionAndroidDataBindingLibsWidgetModelsButtonModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel date = null;

        // Each read runs when its slot bit, 0x1000 or 0x2000 is set. For example, a change in slot
        // 1 sets 0x2, and 0x2 & 0x3002 is non-zero, so only the secondary button model is read
        // again and only secondField gets a new model.
        if ((dirtyFlags & 0x3002L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getSecondaryButtonModel()
                    startDateAndroidDataBindingLibsWidgetModelsButtonModel = BackpayEditObservable.getSecondaryButtonModel();
                }
                // Called even when the observable is null, with a null model, so slot 1 stops
                // listening to whatever model it watched before.
                updateRegistration(1, startDateAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3020L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getEndDateModel()
                    endDate = BackpayEditObservable.getEndDateModel();
                }
                updateRegistration(5, endDate);
        }
        if ((dirtyFlags & 0x3040L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getStartDateModel()
                    startDate = BackpayEditObservable.getStartDateModel();
                }
                updateRegistration(6, startDate);
        }
        if ((dirtyFlags & 0x3080L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getTertiaryButtonModel()
                    deductionAndroidDataBindingLibsWidgetModelsButtonModel = BackpayEditObservable.getTertiaryButtonModel();
                }
                updateRegistration(7, deductionAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3800L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getPrimaryButtonModel()
                    endDateAndroidDataBindingLibsWidgetModelsButtonModel = BackpayEditObservable.getPrimaryButtonModel();
                }
                updateRegistration(11, endDateAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3001L) != 0) {



                if (BackpayEditObservable != null) {
                    // read backpayEditObservable.getAmountModel()
                    date = BackpayEditObservable.getAmountModel();
                }
                updateRegistration(0, date);
        }
        // The setters run only for slots whose mask matched, so contained bindings with unchanged
        // models keep the model they already hold.
        if ((dirtyFlags & 0x3080L) != 0) {

            // firstField receives the tertiary button model through setViewModel, while
            // secondField, thirdField, fifthField and sixthField use setModel.
            this.firstField.setViewModel(deductionAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.secondField.setModel(startDateAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.thirdField.setModel(endDate);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.fourthField.setViewModel(endDateAndroidDataBindingLibsWidgetModelsButtonModel);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.fifthField.setModel(startDate);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.sixthField.setModel(date);
        }
        // Runs each contained binding's pending work now, so the models just handed over reach
        // their views within this same pass.
        executeBindingsOn(sixthField);
        executeBindingsOn(fifthField);
        executeBindingsOn(thirdField);
        executeBindingsOn(fourthField);
        executeBindingsOn(firstField);
        executeBindingsOn(secondField);
    }
    /* flag mapping
        flag 0 (0x1L): dateObservable
        flag 1 (0x2L): startDateObservable
        flag 2 (0x4L): noteObservable
        flag 3 (0x8L): headerObservable
        flag 4 (0x10L): footerObservable
        flag 5 (0x20L): totalObservable
        flag 6 (0x40L): backpayObservable
        flag 7 (0x80L): deductionObservable
        flag 8 (0x100L): amountObservable
        flag 9 (0x200L): errorObservable
        flag 10 (0x400L): summaryObservable
        flag 11 (0x800L): endDateObservable
        flag 12 (0x1000L): backpayEditObservable
    flag mapping end*/
}
