/*
 * Binds a layout whose container (slot 1) includes a spinner layout (slot 2) and a next/cancel
 * button layout (slot 3). A DaysPerWeekViewObservable set under variable id 307 is observed in
 * local slot 0. Each binding pass reads its getButtons and getSpinner results, registers them in
 * slots 1 and 3, and hands them to the matching child binding. Because of those registrations, a
 * change in either sub-model re-triggers only its own part. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to both child bindings as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.daysperweek.DaysPerWeekViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown;

import buttons.NextCancelButtonsModel;

public class DaysPerWeekBinding2 extends DaysPerWeekBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total. setIncludes(1, …) attaches both included layouts under the
        // view in slot 1 and stores their bindings in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_spinner_with_label_local", "ucd_next_cancel_button"},
            new int[] {2, 3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_spinner_with_label_local,
                au.gov.welsarix.centrelinkexpressplus.R.layout.ucd_next_cancel_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final NextCancelButtonBinding2 nextCancelButton;

    public DaysPerWeekBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DaysPerWeekBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four cases handled in onFieldChange. Slot 2, the spinner
        // binding, goes to the superclass as includedBinding.
        super(bindingComponent, root, 4
            , (HoursPerWeekBinding3) bindings[2]
            );
        // Registers the child so this binding treats it as part of its own hierarchy.
        setContainedBinding(this.includedBinding);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nextCancelButton = (NextCancelButtonBinding2) bindings[3];
        setContainedBinding(this.nextCancelButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x10; every mask in executeBindings includes it,
                // so both child models are re-read.
                mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either child still has dirty state, checking
        // this binding first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setDaysPerWeekViewObservable((DaysPerWeekViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDaysPerWeekViewObservable(@Nullable DaysPerWeekViewObservable DaysPerWeekViewObservable) {
        // Observes the new observable in slot 0 before storing it. Its change events then arrive
        // in onFieldChange as local field 0.
        updateRegistration(0, DaysPerWeekViewObservable);
        this.viewObservable = DaysPerWeekViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((DaysPerWeekViewObservable) object, fieldId);
            case 1 :
                return onChangeButtonModel((NextCancelButtonsModel) object, fieldId);
            case 2 :
                // Slot 2 and slot 3 each feed a different dirty bit, 0x4 and 0x8.
                return onChangeSpinnerModel((HoursPerWeekBinding3) object, fieldId);
            case 3 :
                return onChangeHoursModel((HoursPerWeekDropdown) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeObservable(DaysPerWeekViewObservable Observable, int fieldId) {
        // Field id 0 signals that every property of the observable changed, so the whole-object
        // bit 0x1 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonModel(NextCancelButtonsModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpinnerModel(HoursPerWeekBinding3 SpinnerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHoursModel(HoursPerWeekDropdown HoursModel, int fieldId) {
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
        DaysPerWeekViewObservable viewObservableViewObservable = viewObservable;
        // Both locals stay null unless their branch below runs. The setModel calls further down
        // are gated by the same masks, so a null here is never pushed by mistake.
        NextCancelButtonsModel viewObservableModel = null;
        HoursPerWeekDropdown viewObservableHoursModel = null;

        // 0x1b covers the observable, buttons, spinner and all bits. Worked example: after
        // setDaysPerWeekViewObservable, flags are 0x1. Then 0x1 & 0x13 and 0x1 & 0x19 are both
        // nonzero, so both sub-models are read.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x13 = observable | buttons | all. A change in the buttons model alone (0x2)
            // re-reads getButtons but leaves the spinner untouched, because 0x2 & 0x19 = 0.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getButtons()
                    viewObservableModel = viewObservableViewObservable.getButtons();
                }
                // Moves the slot 1 listener to the model just read. When the observable is null
                // the model is null, and any earlier listener on that slot is dropped.
                updateRegistration(1, viewObservableModel);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getSpinner()
                    viewObservableHoursModel = viewObservableViewObservable.getSpinner();
                }
                // Same as for slot 1, but for the spinner model in slot 3.
                updateRegistration(3, viewObservableHoursModel);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.includedBinding.setModel(viewObservableHoursModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.nextCancelButton.setModel(viewObservableModel);
        }
        // Runs the children's pending bindings within this pass, so the models just set take
        // effect now rather than on a later frame.
        executeBindingsOn(includedBinding);
        executeBindingsOn(nextCancelButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): viewObservable.getButtons()
        flag 2 (0x4L): includedBinding
        flag 3 (0x8L): viewObservable.getSpinner()
        flag 4 (0x10L): all (invalidateAll)
    flag mapping end*/
}
