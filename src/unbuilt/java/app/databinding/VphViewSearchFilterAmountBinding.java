/*
 * Binds a search filter made of a radio group driven by a picker observable, a spinner, and two
 * bordered text fields for a from and a to amount, all inside a layout whose visibility follows
 * the picker's selected option. setPicker and setSearch register their objects in slots 6 and 7
 * and mark them dirty. executeBindings then reads the selected option and the two amount models,
 * registers them in slots 3, 2 and 5, and pushes the models to the included bindings. Change
 * callbacks turn a slot and a property id into a dirty bit, and each pass takes and clears
 * mDirtyFlags under a lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSelectableOption;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.RadioObservable;
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Dirty bits: 1, 2 and 16 follow slots 0, 1 and 4. Bits 4 and 32 follow the from and to amount
 * models, and search properties 201 and 526 also set them. Bits 8 and 256 follow the selected
 * option, and picker property 279 also sets 8. Bit 64 is the picker, 128 the search, and 512 comes
 * only from invalidateAll.
 */
public class VphViewSearchFilterAmountBinding extends SearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    // Bit mask of the bindings that still have to be re-evaluated.
    public long mDirtyFlags = -1L;

    public VphViewSearchFilterAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the ConstraintLayout root, 1 the FrameLayout rootLayout, 2 the radio group
        // binding, 3 and 4 the two text field bindings, and 5 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public VphViewSearchFilterAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight registration slots, 0 to 7, matching the cases in onFieldChange.
        super(bindingComponent, root, 8, (FrameLayout) bindings[1], (Spinner) bindings[5], (app.databinding.TextFieldWithBorderBinding) bindings[3], (app.databinding.TextFieldWithBorderBinding) bindings[4], (app.databinding.RadioGroupBinding) bindings[2]);
        this.rootLayout.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setContainedBinding(this.startRange);
        this.setContainedBinding(this.endRange);
        this.setContainedBinding(this.fieldGroup);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is in every mask of executeBindings, so the next pass re-reads the selection and
            // both amount models and resets every included model.
            this.mDirtyFlags = 512L;
        }

        this.fieldGroup.invalidateAll();
        this.startRange.invalidateAll();
        this.endRange.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own bits first, then each included binding in turn, returning at the first one with
        // pending work.
        if (this.fieldGroup.hasPendingBindings()) {
            return true;
        } else if (this.startRange.hasPendingBindings()) {
            return true;
        } else {
            return this.endRange.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Gives the included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(owner);
        this.fieldGroup.setLifecycleOwner(owner);
        this.startRange.setLifecycleOwner(owner);
        this.endRange.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 394 sets the picker and 23 the search; any other id returns false.
        if (394 == variableId) {
            this.setPicker((RadioObservable) variable);
        } else if (23 == variableId) {
            this.setSearch((SearchViewObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPicker(@Nullable RadioObservable Picker) {
        // Registering slot 6 first sends the picker's own changes to onFilterChanged; a null
        // picker clears the slot.
        this.updateRegistration(6, Picker);
        this.pickerObservable = Picker;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(394);
        super.requestRebind();
    }

    @Override
    public void setSearch(@Nullable SearchViewObservable Search) {
        // Slot 7 sends the search's property changes to onSearchViewChanged, which can mark either
        // amount model dirty.
        this.updateRegistration(7, Search);
        this.searchObservable = Search;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onSecondTextChanged((app.databinding.TextFieldWithBorderBinding) object, fieldId);
            case 1:
                return this.onRadioChanged((app.databinding.RadioGroupBinding) object, fieldId);
            case 2:
                return this.onFieldModelChanged((TextFieldModel) object, fieldId);
            case 3:
                return this.onValidationChanged((DhsSelectableOption) object, fieldId);
            case 4:
                return this.onFirstTextChanged((app.databinding.TextFieldWithBorderBinding) object, fieldId);
            case 5:
                return this.onFieldErrorChanged((TextFieldModel) object, fieldId);
            case 6:
                return this.onFilterChanged((RadioObservable) object, fieldId);
            case 7:
                return this.onSearchViewChanged((SearchViewObservable) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onSecondTextChanged(app.databinding.TextFieldWithBorderBinding TextFieldWithBorderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onRadioChanged(app.databinding.RadioGroupBinding RadioGroupBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFieldModelChanged(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 (a new option object) and bit 256 (its property 440) both fall only in mask 840, so
     * they change nothing but the root layout's visibility.
     */
    public final boolean onValidationChanged(DhsSelectableOption DhsSelectableOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else if (fieldId == 440) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFirstTextChanged(app.databinding.TextFieldWithBorderBinding TextFieldWithBorderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFieldErrorChanged(TextFieldModel TextFieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Property 279 sets bit 8, not 64, so it re-reads the selected option and the visibility
     * without re-setting the radio group's model, which mask 576 guards.
     */
    public final boolean onFilterChanged(RadioObservable RadioObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else if (fieldId == 279) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For example, fieldId 201 sets bit 4, which hits mask 644 but not 672. The from-amount model
     * is re-read, re-registered in slot 2 and given to startRange, while endRange is left alone.
     */
    public final boolean onSearchViewChanged(SearchViewObservable SearchViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else if (fieldId == 201) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 526) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a change that arrives mid-pass stays
            // pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int rootViewBooleanVisibilityGone = 0;
        RadioObservable picker = this.pickerObservable;
        SearchViewObservable search = this.searchObservable;
        // 840 is bits 8, 64, 256 and 512: a new picker, a new or changed option, or a full
        // invalidation.
        long dirtyFlagsBitTest = dirtyFlags & 840L;
        DhsSelectableOption selectableOptionProperty = null;
        if (dirtyFlagsBitTest != 0L) {
            if (picker != null) {
                selectableOptionProperty = picker.getSelectedOption();
            }

            // Slot 3 follows whichever option is selected now, so that option's own changes reach
            // onValidationChanged.
            this.updateRegistration(3, selectableOptionProperty);
            boolean isSelectedProperty = false;
            if (selectableOptionProperty != null) {
                isSelectedProperty = selectableOptionProperty.isSelected();
            }

            if (dirtyFlagsBitTest != 0L) {
                dirtyFlags |= isSelectedProperty ? 2048L : 1024L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE: the layout shows only when an option exists
            // and is selected, and a null picker or null option hides it.
            rootViewBooleanVisibilityGone = isSelectedProperty ? 0 : 8;
        }

        TextFieldModel fromAmountInputProperty = null;
        TextFieldModel toAmountInputProperty = null;
        // 676 is the union of masks 644 and 672, one for each amount model.
        dirtyFlagsBitTest = dirtyFlags & 676L;
        if (dirtyFlagsBitTest != 0L) {
            boolean getModelFlagSet = (dirtyFlags & 644L) != 0L;
            if (getModelFlagSet) {
                if (search != null) {
                    fromAmountInputProperty = search.getFromAmountInput();
                }

                this.updateRegistration(2, fromAmountInputProperty);
            }

            getModelFlagSet = (dirtyFlags & 672L) != 0L;
            if (getModelFlagSet) {
                if (search != null) {
                    toAmountInputProperty = search.getToAmountInput();
                }

                this.updateRegistration(5, toAmountInputProperty);
            }
        }

        // Guarded by the same mask as the selection read, so the visibility is never set from a
        // default that was not computed.
        if ((840L & dirtyFlags) != 0L) {
            this.rootLayout.setVisibility(rootViewBooleanVisibilityGone);
        }

        if ((dirtyFlags & 644L) != 0L) {
            this.startRange.setModel(fromAmountInputProperty);
        }

        if ((dirtyFlags & 672L) != 0L) {
            this.endRange.setModel(toAmountInputProperty);
        }

        // Mask 576 is bits 64 and 512, so the radio group gets the picker object only when the
        // picker is replaced or everything is invalidated.
        if ((dirtyFlags & 576L) != 0L) {
            this.fieldGroup.setModel(picker);
        }

        // Runs the included bindings after their models are set, so the changes reach their views
        // in this pass.
        executeBindingsOn(this.fieldGroup);
        executeBindingsOn(this.startRange);
        executeBindingsOn(this.endRange);
    }

    static {
        // The three layouts are included in the root at index 0 and land at indices 2 to 4, while
        // the spinner is found by its id at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"dhs_radio_group_two_buttons", "dhs_text_field_with_border", "dhs_text_field_with_border"}, new int[]{2, 3, 4}, new int[]{R.layout.dhs_radio_group_two_buttons, R.layout.dhs_text_field_with_border, R.layout.dhs_text_field_with_border});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_amount, 5);
    }
}
