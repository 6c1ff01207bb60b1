/*
 * Binds a scrolling study-dates form to a StudyDatesViewObservable. The form holds two date picker
 * includes and a next/cancel include. executeBindings reads the start and end DatePickerModels,
 * registers for their change events and sets each one on its date field. The next/cancel include
 * receives the whole observable. A date model that reports a change sets only its own bit, so only
 * that field is re-read. The next/cancel include is set again only for a new observable or a full
 * refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyDatesBindingImpl extends StudyDatesBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the root layout, holds the two date pickers and the next/cancel layout in slots
        // 2 to 4. IncludedLayouts(5) is sized for all five slots.
        sIncludes.setIncludes(1,
                        new String[]{"dhs_date_picker", "dhs_date_picker", "sd_next_cancel"},
                        new int[]{2,3,4},
                        new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_date_picker,
                            au.gov.welsarix.centrelinkexpressplus.R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }
    /**
     * All bits set means pending until the constructor's invalidateAll assigns the single
     * full-refresh bit.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final NextCancelBindingBase nextCancelBinding;

    public StudyDatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public StudyDatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field ids are reserved. The handlers map them to bits: 0 to 0x1, 1 (start
        // model) to 0x2, 2 (end model) to 0x4 and 3 to 0x8.
        super(bindingComponent, root, 4
            , (AmountInputBinding) bindings[3]
            , (AmountInputBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nextCancelBinding = (NextCancelBindingBase) bindings[4];
        // Each include is registered as contained, so this binding drives its rebinding.
        setContainedBinding(this.nextCancelBinding);
        setContainedBinding(this.startDateField);
        setContainedBinding(this.endDateField);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, to force the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in all four masks of executeBindings, so assigning it alone
                // refreshes every include.
                mDirtyFlags = 0x20L;
        }
        endDateField.invalidateAll();
        startDateField.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because their bindings run inside this
        // binding's pass.
        if (endDateField.hasPendingBindings()) {
            return true;
        }
        if (startDateField.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateRegistration. The start and end date models
        // use slots 1 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeStartDateField((AmountInputBinding) object, fieldId);
            case 1 :
                return onChangeStartDateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 2 :
                return onChangeEndDateModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 3 :
                return onChangeEndDateField((AmountInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStartDateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel StartDateModel, int fieldId) {
        // Only field id 0 sets the bit and returns true to ask for a rebind. The other handlers
        // follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndDateModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel EndDateModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStartDateField(AmountInputBinding StartDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndDateField(AmountInputBinding EndDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that all three includes observe lifecycle-aware data with this binding's
        // owner.
        endDateField.setLifecycleOwner(lifecycleOwner);
        startDateField.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 belongs to this layout. Any other id returns false.
        if (307 == variableId) {
            setStudyDatesObservable((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.StudyDatesViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStudyDatesObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.StudyDatesViewObservable StudyDatesObservable) {
        this.mStudyDatesObservable = StudyDatesObservable;
        synchronized(this) {
            // 0x10 is in every mask, so a new observable re-reads both date models and re-sets the
            // next/cancel include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the pass schedules
        // another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.StudyDatesViewObservable studyDatesObservable = mStudyDatesObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel startDateModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel endDateModel = null;

        // Example: the end date model reports a change, so the flags are 0x4. Then 0x4 & 0x36 is
        // non-zero, 0x4 & 0x32 is zero so the start read is skipped, and 0x4 & 0x34 matches. So
        // only the end model is re-read, registered in slot 2 and set on endDateField.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                    if (studyDatesObservable != null) {
                        // read StudyDatesObservable.StartDateModel
                        startDateModel = studyDatesObservable.getStartDateModel();
                    }
                    // Swaps the slot 1 listener onto the new start model. When the observable or
                    // its model is null, the listener is dropped.
                    updateRegistration(1, startDateModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (studyDatesObservable != null) {
                        // read StudyDatesObservable.EndDateModel
                        endDateModel = studyDatesObservable.getEndDateModel();
                    }
                    updateRegistration(2, endDateModel);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 holds only the new-observable and full-refresh bits, so date model changes
            // never re-set this include.
            this.nextCancelBinding.setObservable(studyDatesObservable);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.startDateField.setModel(startDateModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.endDateField.setModel(endDateModel);
        }
        // Includes run their pending bindings after receiving new values, so their views update in
        // this same pass.
        executeBindingsOn(endDateField);
        executeBindingsOn(startDateField);
        executeBindingsOn(nextCancelBinding);
    }
           
}
