/*
 * Binds a start-date screen: inside a scroll view, a LinearLayout holds an included date picker
 * and an included primary button. The observable supplies a DatePickerModel and a ButtonModel, and
 * each is registered in its own listener slot so its changes set bits in mDirtyFlags. Setting the
 * observable or invalidating everything sets further bits. executeBindings snapshots and clears
 * the bits, re-reads the affected models, hands them to the included bindings and runs those
 * bindings in the same pass.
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
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.startdate.StartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StpStartDateBindingImpl extends StartDateBindingBase2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: the LinearLayout at index 1 includes the date picker and primary
        // button layouts, which mapBindings puts in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"dhs_date_picker", "dhs_bt_button_primary"},
                new int[]{2, 3},
                new int[]{R.layout.dhs_date_picker, R.layout.dhs_bt_button_primary});
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView1;
    /**
     * Bit map: 1 means the button model changed, 2 and 4 are changes reported for local slots 1
     * and 2, 8 the date-picker model changed, 16 the observable was set, and 32 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public StpStartDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StpStartDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots; slots 0 and 3 are filled in executeBindings with the button and
        // date-picker models.
        super(bindingComponent, root, 4
                , (ScrollView) bindings[0]
                , (ValueInputBinding) bindings[3]
                , (AmountInputBinding) bindings[2]
        );
        this.svScrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both included bindings come from the base class; registering them as contained routes
        // their rebind requests through this binding.
        setContainedBinding(this.buttonPrimaryBinding);
        setContainedBinding(this.footerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // Also invalidates both included bindings, so a full refresh reaches the picker and button
        // views.
        footerBinding.invalidateAll();
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setStartDateObservable((StartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStartDateObservable(@Nullable StartDateViewObservable StartDateObservable) {
        // The observable itself is not registered, so a property change inside it is not observed.
        // Replacing it sets bit 16, which is in every mask below.
        this.mstartDateObservable = StartDateObservable;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Dispatches by local slot; each handler reacts only to field id 0 and sets its
                // slot's bit.
                return onDatePickerModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onDatePickerBindingChanged((AmountInputBinding) object, fieldId);
            case 2 :
                return onButtonBindingChanged((ValueInputBinding) object, fieldId);
            case 3 :
                return onIncludeModelChanged((DatePickerModel) object, fieldId);
        }
        return false;
    }

    public final boolean onDatePickerModelChanged(ButtonModel DatePickerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    public final boolean onDatePickerBindingChanged(AmountInputBinding AmountInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public final boolean onButtonBindingChanged(ValueInputBinding ValueInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeModelChanged(DatePickerModel DatePickerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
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
        ButtonModel pickerViewModel = null;
        DatePickerModel includeModel = null;
        StartDateViewObservable startDateViewModel = mstartDateObservable;

        // Mask 57 is bits 1, 8, 16 and 32. Mask 49 drops 8, so the button model is re-read only on
        // its own change, a new observable or an invalidation. Mask 56 drops 1 for the date-picker
        // model.
        if ((dirtyFlags & 57) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (startDateViewModel != null) {
                    // read startDateViewModel.buttonModel
                    pickerViewModel = startDateViewModel.getButtonModel();
                }
                // Moves slot 0's listener to the current button model; a null observable leaves
                // the model null and clears the listener.
                updateRegistration(0, pickerViewModel);
            }
            if ((dirtyFlags & 56) != 0) {
                if (startDateViewModel != null) {
                    // read startDateViewModel.datePickerModel
                    includeModel = startDateViewModel.getDatePickerModel();
                }
                updateRegistration(3, includeModel);
            }
        }
        // For example, after only the date-picker model changes, flags are 8. Then 8 & 49 = 0
        // leaves the button alone, while 8 & 56 = 8 re-sends the picker model.
        if ((dirtyFlags & 49) != 0) {
            this.buttonPrimaryBinding.setViewModel(pickerViewModel);
        }
        if ((dirtyFlags & 56) != 0) {
            this.footerBinding.setModel(includeModel);
        }
        // Runs the included bindings now, so both models reach their views in this pass.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(buttonPrimaryBinding);
    }
}
