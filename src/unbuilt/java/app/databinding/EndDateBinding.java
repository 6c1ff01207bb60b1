/*
 * Binds an end-date screen, made of an included date picker and two included buttons, to an
 * EndDateViewObservable. The dirty mask uses bit 1 for the primary button model, 2 for the
 * tertiary model, 4 for the end-date model, 8 for the date input binding, 16 for a new observable
 * and 32 for a full invalidation. executeBindings fetches only the models whose own bit, or bit 16
 * or 32, is set. It then re-registers them as observed slots 0 to 2, hands them to the included
 * bindings and runs those bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.enddate.EndDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EndDateBinding extends EndDateBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ButtonPrimaryBinding dhsBtButtonPrimary;
    @NonNull
    public final ButtonTertiaryBinding2 dhsBtButtonTertiary;

    /**
     * Resolves four slots: 0 is the root LinearLayout and 1 to 3 are the included date picker,
     * primary button and tertiary button, as listed in sIncludes.
     */
    public EndDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public EndDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots match the cases of onFieldChange; each included binding is attached
        // to this one right after it is stored.
        super(bindingComponent, root, 4, (AmountInputBinding) bindings[1]);/*dhs_date_picker*/
        this.setContainedBinding(this.dateInput);
        this.linearLayout = (LinearLayout)bindings[0];
        this.linearLayout.setTag((Object)null);
        this.dhsBtButtonPrimary = (ButtonPrimaryBinding) bindings[2];/*dhs_bt_button_primary*/
        this.setContainedBinding(this.dhsBtButtonPrimary);
        this.dhsBtButtonTertiary = (ButtonTertiaryBinding2) bindings[3];/*dhs_bt_button_tertiary*/
        this.setContainedBinding(this.dhsBtButtonTertiary);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setViewObservable(@Nullable EndDateViewObservable viewObservable) {
        // The observable itself is not registered here; marking bit 16 makes the next pass fetch
        // and register all three models from it.
        this.viewObservable = viewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EndDateViewObservable viewObservable = this.viewObservable;
        DatePickerModel endDateInfo= null;
        ButtonModel primaryButton = null;
        ButtonModel tertiaryButton = null;
        // 55 is 32|16|4|2|1. For example, a primary model change sets only bit 1, so 1 & 49 is
        // non-zero while 1 & 50 and 1 & 52 are zero, and only k() is fetched again.
        if ((55L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                primaryButton = viewObservable != null ? viewObservable.k() : null;
                // Moving slot 0 to the fetched model drops the listener on any previous model;
                // with no observable, null is registered and the slot is cleared.
                this.updateRegistration(0, primaryButton);
            }

            if ((dirtyFlags & 50L) != 0L) {
                tertiaryButton = viewObservable != null ? viewObservable.j() : null;
                this.updateRegistration(1, tertiaryButton);
            }

            if ((dirtyFlags & 52L) != 0L) {
                endDateInfo= viewObservable != null ? viewObservable.o() : null;
                this.updateRegistration(2, endDateInfo);
            }
        }

        // The mask is tested again because a fetched value is only valid when its own bit
        // triggered the fetch.
        if ((52L & dirtyFlags) != 0L) {
            this.dateInput.setModel(endDateInfo);
        }

        if ((49L & dirtyFlags) != 0L) {
            this.dhsBtButtonPrimary.setViewModel(primaryButton);
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.dhsBtButtonTertiary.setViewModel(tertiaryButton);
        }

        // Children run after receiving their models, so each child pass already sees the new
        // model; they run on every pass and so also apply their own pending changes.
        ViewDataBinding.executeBindingsOn(this.dateInput);
        ViewDataBinding.executeBindingsOn(this.dhsBtButtonPrimary);
        ViewDataBinding.executeBindingsOn(this.dhsBtButtonTertiary);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any included binding also counts, so the tree is reported clean only
        // when all four masks are empty.
        if (this.dateInput.hasPendingBindings()) {
            return true;
        } else if (this.dhsBtButtonPrimary.hasPendingBindings()) {
            return true;
        } else if (this.dhsBtButtonTertiary.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass refetches all three models; the children
            // are invalidated too.
            this.mDirtyFlags = 32L;
        }

        this.dateInput.invalidateAll();
        this.dhsBtButtonPrimary.invalidateAll();
        this.dhsBtButtonTertiary.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangePrimaryModel((ButtonModel)object, fieldId);
            case 1:
                return this.onChangeTertiaryModel((ButtonModel)object, fieldId);
            case 2:
                return this.onChangeEndDateInfo((DatePickerModel)object, fieldId);
            case 3:
                return this.onChangeDatePicker((AmountInputBinding)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangePrimaryModel(ButtonModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTertiaryModel(ButtonModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeEndDateInfo(DatePickerModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 is in none of the masks in executeBindings, so this only schedules a pass in which the
     * children are run again.
     */
    public final boolean onChangeDatePicker(AmountInputBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dateInput.setLifecycleOwner(lifecycleOwner);
        this.dhsBtButtonPrimary.setLifecycleOwner(lifecycleOwner);
        this.dhsBtButtonTertiary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (307 == variableId) {
            this.setViewObservable((EndDateViewObservable)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Layouts are included into the root view at index 0 and land in slots 1, 2 and 3 of the
        // bindings array.
        sIncludes.setIncludes(0, new String[]{"dhs_date_picker", "dhs_bt_button_primary", "dhs_bt_button_tertiary"}, new int[]{1, 2, 3}, new int[]{R.layout.dhs_date_picker, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        sViewsWithIds = null;
    }
}
