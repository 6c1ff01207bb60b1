/*
 * Binds a CourseDatesViewObservable to a scroll view whose inner layout includes two date pickers
 * and a next/cancel bar. Setting the observable, or a change reported by one of its date models,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, fetches only the affected models, moves listeners onto them and hands them to the included
 * bindings. Invalidation, pending checks and the lifecycle owner are passed on to all three
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class CourseDatesBinding2 extends CourseDatesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills five slots: 0 is the root, 1 is the layout holding the includes, and
        // the three includes named here land in slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dhs_date_picker", "dhs_date_picker", "sd_next_cancel"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_date_picker, R.layout.dhs_date_picker, R.layout.sd_next_cancel});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final NextCancelBindingBase mboundView0;

    public CourseDatesBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CourseDatesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 counts the observed local fields, ids 0 to 3 in onFieldChange, and is separate from
        // the five view slots.
        super(bindingComponent, root, 4
            , (DatePickerBinding) bindings[3]
            , (DatePickerBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView0 = (NextCancelBindingBase) bindings[4];
        // Linking each include to this binding routes its rebind requests here, so executeBindings
        // runs it.
        setContainedBinding(this.mboundView0);
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, then invalidateAll marks everything for the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone is enough because every mask in executeBindings contains it; it
                // overwrites any earlier bits.
                mDirtyFlags = 0x20L;
        }
        secondField.invalidateAll();
        firstField.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is handled; any other id changes nothing and returns false.
        if (307 == variableId) {
            setCourseDates((au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseDatesViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseDates(@Nullable au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseDatesViewObservable CourseDates) {
        this.mCourseDates = CourseDates;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read both date models and re-send the observable;
            // the views are not touched until then.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondField.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Ids 1 and 2 are the date models registered in executeBindings; a true result makes
            // the base class request a rebind.
            case 0 :
                return onChangeCourseDatesModel((DatePickerBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 2 :
                return onChangeTertiaryModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel) object, fieldId);
            case 3 :
                return onChangeDatesModel((DatePickerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCourseDatesModel(DatePickerBinding CourseDatesModel, int fieldId) {
        // Only fieldId 0 sets the bit; any other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel SecondaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel TertiaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDatesModel(DatePickerBinding DatesModel, int fieldId) {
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
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseDatesViewObservable courseDates = mCourseDates;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel tertiaryModel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel secondaryModel = null;

        // Example: the first date model reports a change, setting 0x2. Because 0x2 & 0x32 is
        // nonzero, only that model is fetched and re-registered. Because 0x2 & 0x34 is zero,
        // secondField keeps its model.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                if (courseDates != null) {
                    secondaryModel = courseDates.getFirstDateModel();
                }
                // Moves the listener to the current model, or drops it when courseDates or its
                // model is null.
                updateRegistration(1, secondaryModel);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (courseDates != null) {
                    tertiaryModel = courseDates.getSecondDateModel();
                }
                updateRegistration(2, tertiaryModel);
            }
        }
        // Only a new observable or invalidate-all reaches the bar; date model changes alone do
        // not.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setObservable(courseDates);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The same mask that fetched secondaryModel guards its use, so a null left by a
            // skipped fetch is never pushed.
            this.firstField.setModel(secondaryModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.secondField.setModel(tertiaryModel);
        }
        // Included bindings run after their inputs are set, so they show the new models in this
        // same pass.
        executeBindingsOn(secondField);
        executeBindingsOn(firstField);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date picker binding
        flag 1 (0x2L): secondary model
        flag 2 (0x4L): tertiary model
        flag 3 (0x8L): date picker binding
        flag 4 (0x10L): courseDates
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
