/*
 * Binds a study start-date screen: a scroll view whose inner layout holds an included date picker
 * and an included next/cancel row. One observable drives both: its DatePickerModel goes to the
 * picker binding, and the observable itself is handed to the next/cancel binding. Changes set bits
 * in mDirtyFlags. executeBindings snapshots and clears them, pushes whatever the bits call for and
 * then runs both included bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.common.StartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StudyStartDateBindingImpl extends StartDateBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots: the view at index 1 includes the date picker and next/cancel
        // layouts, which mapBindings puts in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"dhs_date_picker", "sd_next_cancel"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_date_picker, R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }

    public final ConstraintLayout mboundView0;
    public final NextCancelBindingBase mboundView1;
    /**
     * Bit map: 1 means the picker model changed, 2 a change reported for local slot 1, 4 the
     * observable was set, and 8 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public StudyStartDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StudyStartDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ScrollView) bindings[0]
                , (AmountInputBinding) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Slot 3 is the included next/cancel binding; registering it as contained routes its
        // rebind requests through this binding.
        this.mboundView1 = (NextCancelBindingBase) bindings[3];
        setContainedBinding(this.mboundView1);
        this.svRoot.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        includedBinding.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setStartDateObservable((StartDateViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStartDateObservable(@Nullable StartDateViewObservable StartDateObservable) {
        // The observable is not registered, so only replacing it (bit 4) or invalidating (bit 8)
        // sends it to the next/cancel row.
        this.mstartDateViewObservable = StartDateObservable;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        // Passed on so any lifecycle-aware data in both included layouts follows the same owner.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPickerModelChanged((DatePickerModel) object, fieldId);
            case 1:
                return onIncludedBindingChanged((AmountInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onPickerModelChanged(DatePickerModel DatePickerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludedBindingChanged(AmountInputBinding AmountInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatePickerModel pickerViewModel = null;
        StartDateViewObservable startDateViewModel = mstartDateViewObservable;

        // Mask 13 is bits 1, 4 and 8. A null observable gives a null model, which also clears slot
        // 0's listener.
        if ((dirtyFlags & 13) != 0) {
            if (startDateViewModel != null) {
                // read startDateViewModel.datePickerModel
                pickerViewModel = startDateViewModel.getDatePickerModel();
            }
            updateRegistration(0, pickerViewModel);
        }
        // Mask 12 leaves out bit 1, so a change inside the picker model alone does not resend the
        // observable. For example, with flags 1, 1 & 12 = 0 and 1 & 13 = 1, so only the picker
        // model is re-sent.
        if ((dirtyFlags & 12) != 0) {
            this.mboundView1.setObservable(startDateViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            this.includedBinding.setModel(pickerViewModel);
        }
        // Executing the included bindings here makes the values just set visible in this pass
        // instead of waiting for their own scheduled rebinds.
        ViewDataBinding.executeBindingsOn(includedBinding);
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
