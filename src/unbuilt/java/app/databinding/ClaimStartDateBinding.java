/*
 * Binds a start-date input screen to a StartDateInputViewObservable. The observable supplies a
 * DatePickerModel for the included date picker and two ButtonModel objects for the included
 * primary and tertiary buttons. Each model has a registration slot and a dirty bit, so a change to
 * one reruns only the branch that re-reads it and passes it to its include. A new observable
 * (0x10) or an invalidate (0x20) reruns all three branches. The three includes are invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.startdate.StartDateInputViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ClaimStartDateBinding extends StartDateInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final ValueInputBinding startDateTitle;
    @NonNull
    public final ItemBinding5 startDateValue;
    // Dirty-flag bits; -1 marks everything dirty until the first bind
    public long mDirtyFlags = -1L;

    static {
        // View 1, the LinearLayout, hosts three includes bound at indices 2, 3 and 4, in the order
        // date picker, primary button, tertiary button. No views are found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] { "dhs_date_picker", "dhs_bt_button_primary", "dhs_bt_button_tertiary" }, new int[] { 2, 3, 4 }, new int[] { R.layout.dhs_date_picker, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary });
        sViewsWithIds = null;
    }

    public ClaimStartDateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ClaimStartDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the date-picker include; four local fields give registration slots 0 to
        // 3.
        super(bindingComponent, root, 4
                , (AmountInputBinding) bindings[2]
        );
        setContainedBinding(this.startDateField);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The primary-button include (index 3) is stored as startDateTitle and the tertiary-button
        // include (index 4) as startDateValue. executeBindings gives each of them the matching
        // button model.
        this.startDateTitle = (ValueInputBinding) bindings[3];
        setContainedBinding(this.startDateTitle);
        this.startDateValue = (ItemBinding5) bindings[4];
        setContainedBinding(this.startDateValue);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 overwrites pending bits and forces every branch; all three includes are
            // invalidated with it.
            mDirtyFlags = 0x20L;
        }
        startDateField.invalidateAll();
        startDateTitle.invalidateAll();
        startDateValue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding pending too.
        if (startDateField.hasPendingBindings()) {
            return true;
        }
        if (startDateTitle.hasPendingBindings()) {
            return true;
        }
        if (startDateValue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((StartDateInputViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(@Nullable StartDateInputViewObservable ViewObservable) {
        this.startDateInput = ViewObservable;
        synchronized (this) {
            // 0x10 is in every branch mask, so all three models are re-read from the new
            // observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match executeBindings: 0 is the primary button model, 1 the tertiary button
        // model and 3 the date picker model.
        switch (localFieldId) {
            case 0:
                return onEndChanged((ButtonModel) object, fieldId);
            case 1:
                return onStartChanged((ButtonModel) object, fieldId);
            case 2:
                return onInputChanged((AmountInputBinding) object, fieldId);
            case 3:
                return onErrorChanged((DatePickerModel) object, fieldId);
        }
        return false;
    }

    public final boolean onInputChanged(AmountInputBinding Input, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onEndChanged(ButtonModel Model, int fieldId) {
        switch (fieldId) {
            // Slot 0 (the primary button model) sets 0x1, which selects the 0x31 branch, and only
            // for fieldId 0.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onErrorChanged(DatePickerModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                // Slot 3 (the date picker model) sets 0x8, which selects the 0x38 branch.
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onStartChanged(ButtonModel Model, int fieldId) {
        switch (fieldId) {
            case 0:
                // Slot 1 (the tertiary button model) sets 0x2, which selects the 0x32 branch.
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to all three includes so that they share this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        startDateField.setLifecycleOwner(lifecycleOwner);
        startDateTitle.setLifecycleOwner(lifecycleOwner);
        startDateValue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so changes made during the pass schedule a
        // new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatePickerModel expressplusLibsWidgetModelsDatePickerModelStartDateField = null;
        ButtonModel expressplusLibsWidgetModelsButtonModelStartDateTitle = null;
        StartDateInputViewObservable viewObservable = startDateInput;
        ButtonModel expressplusLibsWidgetModelsButtonModelStartDateValue = null;

        // 0x3b is the union of the three branch masks, each of which is 0x30 plus one model bit.
        // For example, a date picker change alone (0x8) runs only the 0x38 branch and leaves both
        // button includes untouched.
        if ((dirtyFlags & 0x3bL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewObservable != null) {
                    expressplusLibsWidgetModelsButtonModelStartDateTitle = viewObservable.getPrimaryButtonModel();
                }
                // Moves slot 0 onto the current primary model and releases the previous one; with
                // no observable, the model stays null and unregistered.
                updateRegistration(0, expressplusLibsWidgetModelsButtonModelStartDateTitle);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewObservable != null) {
                    expressplusLibsWidgetModelsButtonModelStartDateValue = viewObservable.getTertiaryButtonModel();
                }
                updateRegistration(1, expressplusLibsWidgetModelsButtonModelStartDateValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewObservable != null) {
                    expressplusLibsWidgetModelsDatePickerModelStartDateField = viewObservable.getDatePickerModel();
                }
                updateRegistration(3, expressplusLibsWidgetModelsDatePickerModelStartDateField);
            }
        }
        // The models are set before the includes execute below, so each include binds its model in
        // this same pass.
        if ((dirtyFlags & 0x38L) != 0) {
            this.startDateField.setModel(expressplusLibsWidgetModelsDatePickerModelStartDateField);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.startDateTitle.setViewModel(expressplusLibsWidgetModelsButtonModelStartDateTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.startDateValue.setViewModel(expressplusLibsWidgetModelsButtonModelStartDateValue);
        }
        // The includes are executed on every pass, which also flushes changes they scheduled
        // themselves.
        executeBindingsOn(startDateField);
        executeBindingsOn(startDateTitle);
        executeBindingsOn(startDateValue);
    }
}
