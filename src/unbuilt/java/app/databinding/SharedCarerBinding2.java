/*
 * Binds a form layout whose container (slot 1) includes six layouts. Slots 2, 3, 4 and 6 hold text
 * fields, slot 5 an hours spinner and slot 7 next/cancel buttons. A SharedCarerViewObservable set
 * under id 307 is observed in local slot 0. Each pass reads its buttons, hours and four field
 * models, registers each in its own local slot, and pushes it into the matching child binding.
 * Dirty bits follow the flag mapping at the end of the class. Every cascade — invalidateAll,
 * pending checks, lifecycle owner and executeBindingsOn — reaches all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek.HoursPerWeekDropdown;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer.SharedCarerViewObservable;

import buttons.NextCancelButtonsModel;

public class SharedCarerBinding2 extends SharedCarerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: root scroll view, container, then the six included layouts attached
        // under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_text_field_with_border", "dhs_spinner_with_label_local", "dhs_text_field_with_border", "ucd_next_cancel_button"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_spinner_with_label_local,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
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

    public SharedCarerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SharedCarerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields match cases 0 to 11 in onFieldChange. The included bindings are
        // passed in the superclass's parameter order, so slot 6 precedes slot 4.
        super(bindingComponent, root, 12
            , (HoursPerWeekBinding3) bindings[5]
            , (TextInputBinding8) bindings[2]
            , (TextInputBinding8) bindings[3]
            , (TextInputBinding8) bindings[6]
            , (TextInputBinding8) bindings[4]
            );
        // Every included binding is registered as a contained binding, including the four handed
        // to the superclass constructor.
        setContainedBinding(this.includedBinding);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        this.nextCancelButton = (NextCancelButtonBinding2) bindings[7];
        setContainedBinding(this.nextCancelButton);
        setContainedBinding(this.firstItemBinding);
        setContainedBinding(this.secondItemBinding);
        setContainedBinding(this.thirdItemBinding);
        setContainedBinding(this.fourthItemBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1000 is in every mask of executeBindings, so a full rebind re-reads all
                // six sub-models.
                mDirtyFlags = 0x1000L;
        }
        firstItemBinding.invalidateAll();
        secondItemBinding.invalidateAll();
        fourthItemBinding.invalidateAll();
        includedBinding.invalidateAll();
        thirdItemBinding.invalidateAll();
        nextCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding first, then each of the six children, stopping at the first with
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItemBinding.hasPendingBindings()) {
            return true;
        }
        if (secondItemBinding.hasPendingBindings()) {
            return true;
        }
        if (fourthItemBinding.hasPendingBindings()) {
            return true;
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdItemBinding.hasPendingBindings()) {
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
            setSharedCarerViewObservable((SharedCarerViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedCarerViewObservable(@Nullable SharedCarerViewObservable SharedCarerViewObservable) {
        // Observes the new observable in slot 0 before storing it. Its events then reach
        // onChangeObservable through case 0.
        updateRegistration(0, SharedCarerViewObservable);
        this.viewObservable = SharedCarerViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItemBinding.setLifecycleOwner(lifecycleOwner);
        secondItemBinding.setLifecycleOwner(lifecycleOwner);
        fourthItemBinding.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
        thirdItemBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot maps to one handler, and each handler sets its own single dirty bit when
        // the whole object changes (field id 0).
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((SharedCarerViewObservable) object, fieldId);
            case 1 :
                return onChangeButtonModel((NextCancelButtonsModel) object, fieldId);
            case 2 :
                return onChangeFieldTextD((TextInputBinding8) object, fieldId);
            case 3 :
                return onChangeFieldTextB((TextInputBinding8) object, fieldId);
            case 4 :
                return onChangeFieldModelB((TextFieldModel) object, fieldId);
            case 5 :
                return onChangeFieldModelD((TextFieldModel) object, fieldId);
            case 6 :
                return onChangeHoursModel((HoursPerWeekDropdown) object, fieldId);
            case 7 :
                return onChangeFieldModelC((TextFieldModel) object, fieldId);
            case 8 :
                return onChangeFieldModelA((TextFieldModel) object, fieldId);
            case 9 :
                return onChangeSpinnerModel((HoursPerWeekBinding3) object, fieldId);
            case 10 :
                return onChangeFieldTextA((TextInputBinding8) object, fieldId);
            case 11 :
                return onChangeFieldTextC((TextInputBinding8) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole observable (0x1), re-reading all six sub-models. Each other
     * recognised property id marks only the bit of one sub-model.
     */
    public final boolean onChangeObservable(SharedCarerViewObservable Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 533) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 472) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id leaves the flags untouched and returns false, so no rebind
        // follows.
        return false;
    }
    /**
     * A whole change of the buttons model sets 0x2, which only the 0x1003 mask contains.
     */
    public final boolean onChangeButtonModel(NextCancelButtonsModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTextD(TextInputBinding8 FieldTextD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTextB(TextInputBinding8 FieldTextB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The four TextFieldModel handlers set 0x10, 0x20, 0x80 and 0x100. These are the same bits the
     * observable's property ids set for models B, D, C and A.
     */
    public final boolean onChangeFieldModelB(TextFieldModel FieldModelB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModelD(TextFieldModel FieldModelD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole change of the hours model sets 0x40, the same bit as observable property 472.
     */
    public final boolean onChangeHoursModel(HoursPerWeekDropdown HoursModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModelC(TextFieldModel FieldModelC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldModelA(TextFieldModel FieldModelA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpinnerModel(HoursPerWeekBinding3 SpinnerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTextA(TextInputBinding8 FieldTextA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldTextC(TextInputBinding8 FieldTextC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedCarerViewObservable viewObservableViewObservable = viewObservable;
        // All six sub-model locals start as null and are filled only where their mask matches. The
        // setModel calls below use the same masks, so an unread null is never pushed.
        NextCancelButtonsModel viewObservableModel = null;
        TextFieldModel viewObservableFieldModelBFieldModelB1 = null;
        HoursPerWeekDropdown viewObservableHoursModel = null;
        TextFieldModel viewObservableFieldModelDFieldModelD2 = null;
        TextFieldModel viewObservableFieldModelAFieldModelA4 = null;
        TextFieldModel viewObservableFieldModelCFieldModelC5 = null;

        // 0x11f3 is the union of all six read masks below. If none of them match, no model is read
        // or re-registered.
        if ((dirtyFlags & 0x11f3L) != 0) {

            // 0x1003 = all | buttons | observable. A new observable (0x1) matches this and each of
            // the other five masks, so every sub-model is read.
            if ((dirtyFlags & 0x1003L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getButtons()
                    viewObservableModel = viewObservableViewObservable.getButtons();
                }
                // Re-points the slot 1 listener at the current buttons model. When the observable
                // is null, the listener is dropped.
                updateRegistration(1, viewObservableModel);
            }
            if ((dirtyFlags & 0x1011L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getFieldModelB()
                    viewObservableFieldModelBFieldModelB1 = viewObservableViewObservable.getFieldModelB();
                }
                // Slot 4 follows FieldModelB, so its later changes set only 0x10.
                updateRegistration(4, viewObservableFieldModelBFieldModelB1);
            }
            if ((dirtyFlags & 0x1021L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getFieldModelD()
                    viewObservableFieldModelDFieldModelD2 = viewObservableViewObservable.getFieldModelD();
                }
                // Slot 5 follows FieldModelD and feeds bit 0x20.
                updateRegistration(5, viewObservableFieldModelDFieldModelD2);
            }
            if ((dirtyFlags & 0x1041L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getHoursModel()
                    viewObservableHoursModel = viewObservableViewObservable.getHoursModel();
                }
                // Slot 6 follows the hours model and feeds bit 0x40.
                updateRegistration(6, viewObservableHoursModel);
            }
            if ((dirtyFlags & 0x1081L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getFieldModelC()
                    viewObservableFieldModelCFieldModelC5 = viewObservableViewObservable.getFieldModelC();
                }
                // Slot 7 follows FieldModelC and feeds bit 0x80.
                updateRegistration(7, viewObservableFieldModelCFieldModelC5);
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                if (viewObservableViewObservable != null) {
                    // read viewObservable.getFieldModelA()
                    viewObservableFieldModelAFieldModelA4 = viewObservableViewObservable.getFieldModelA();
                }
                // Slot 8 follows FieldModelA and feeds bit 0x100.
                updateRegistration(8, viewObservableFieldModelAFieldModelA4);
            }
        }
        // Each setModel uses the same mask as the read above it, so a child is handed a model only
        // when that model was just read.
        if ((dirtyFlags & 0x1041L) != 0) {

            this.includedBinding.setModel(viewObservableHoursModel);
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            this.nextCancelButton.setModel(viewObservableModel);
        }
        // FieldModelA goes to firstItemBinding, B to secondItemBinding, C to thirdItemBinding and
        // D to fourthItemBinding.
        if ((dirtyFlags & 0x1101L) != 0) {

            this.firstItemBinding.setModel(viewObservableFieldModelAFieldModelA4);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.secondItemBinding.setModel(viewObservableFieldModelBFieldModelB1);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.thirdItemBinding.setModel(viewObservableFieldModelCFieldModelC5);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.fourthItemBinding.setModel(viewObservableFieldModelDFieldModelD2);
        }
        // Runs all six children's pending bindings now, so models set in this pass show without
        // waiting for each child's own rebind.
        executeBindingsOn(firstItemBinding);
        executeBindingsOn(secondItemBinding);
        executeBindingsOn(fourthItemBinding);
        executeBindingsOn(includedBinding);
        executeBindingsOn(thirdItemBinding);
        executeBindingsOn(nextCancelButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): viewObservable.getButtons()
        flag 2 (0x4L): FieldTextD
        flag 3 (0x8L): FieldTextB
        flag 4 (0x10L): viewObservable.getFieldModelB()
        flag 5 (0x20L): viewObservable.getFieldModelD()
        flag 6 (0x40L): viewObservable.getHoursModel()
        flag 7 (0x80L): viewObservable.getFieldModelC()
        flag 8 (0x100L): viewObservable.getFieldModelA()
        flag 9 (0x200L): includedBinding
        flag 10 (0x400L): FieldTextA
        flag 11 (0x800L): FieldTextC
        flag 12 (0x1000L): all (invalidateAll)
    flag mapping end*/
}
