/*
 * Feeds a date picker, included inside a FrameLayout, from a PrimaryStartDateViewObservable.
 * Setting the observable marks bit 4. executeBindings then fetches its DatePickerModel, registers
 * it as local field 1 and hands it to the included datePickerBinding, whose own bindings run at
 * the end of every pass. Dirty bits are 1 for the included binding, 2 for the model, 4 for the
 * observable and 8 for a full refresh, and the model is refreshed under mask 14, which is bits 2,
 * 4 and 8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.primarystartdate.PrimaryStartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PrimaryStartDateBindingImpl extends PrimaryStartDateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // Five slots: 0 root, 1 the holder FrameLayout, 2 the date picker included into it, and 3
        // and 4 the buttons found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"dhs_date_picker"}, new int[] {2}, new int[] {R.layout.dhs_date_picker});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }

    public PrimaryStartDateBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public PrimaryStartDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the included date picker binding and 1 for the DatePickerModel.
        super(bindingComponent, root, 2, (Button) bindings[4], (Button) bindings[3], (FrameLayout) bindings[1], (AmountInputBinding) bindings[2]);
        this.frDatePickerHolder.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.datePickerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in mask 14, so a full refresh fetches the model again; the included
            // binding is reset too because it keeps its own flags.
            this.mDirtyFlags = 8L;

        }
        this.datePickerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the date picker counts, since every executeBindings pass ends by running
        // it.
        if (this.datePickerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPrimaryStartDateViewObservable((PrimaryStartDateViewObservable) variable);
            return variableSet;
        }
        variableSet = false;

        return variableSet;
    }

    @Override
    public void setPrimaryStartDateViewObservable(PrimaryStartDateViewObservable primaryStartDateViewObservable) {
        this.primaryStartDateViewObservable = primaryStartDateViewObservable;
        synchronized (this) {
            // Bit 4 is in mask 14, so the next pass fetches the model from the new observable.
            this.mDirtyFlags |= 4;

        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.datePickerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRDatePicker((AmountInputBinding) object, fieldId);
            case 1:
                return onRForm((DatePickerModel) object, fieldId);
            default:

        }
        return false;
    }

    public final boolean onRForm(DatePickerModel datePickerModel, int fieldId) {
        // Only field id 0 is handled. It sets bit 2, which mask 14 covers, so the model is re-read
        // and passed to the date picker again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onRDatePicker(AmountInputBinding amountInputBinding, int fieldId) {
        // Bit 1 is outside mask 14, so this change alone does not re-read the model; the pass
        // still runs the date picker's own bindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DatePickerModel rForm = null;
        PrimaryStartDateViewObservable primaryStartDateViewObservable = this.primaryStartDateViewObservable;
        long j = dirtyFlags & 14;
        if (j != 0) {
            if (primaryStartDateViewObservable != null) {
                rForm = primaryStartDateViewObservable.getDatePickerModel();
            }
            // Slot 1 listens to this model in place of any earlier one; a null model just clears
            // the slot.
            updateRegistration(1, rForm);
        }
        // With the same mask, setModel is skipped whenever rForm was not fetched and still holds
        // its initial null.
        if (j != 0) {
            this.datePickerBinding.setModel(rForm);
        }
        executeBindingsOn(this.datePickerBinding);
    }
}
