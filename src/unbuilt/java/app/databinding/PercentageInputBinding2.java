/*
 * Binds a PercentageInputViewObservable to a LinearLayout that includes three child layouts: a
 * percentage text field, a primary button and a tertiary button. setPercentageInput marks bit
 * 0x10. executeBindings then pulls the three models from the observable, registers each as an
 * observed local field (0, 1, 2) and hands it to the matching child binding. A whole-object change
 * on any of those models sets its own bit (0x1, 0x2, 0x4), so the next pass refreshes only that
 * child. Lifecycle, invalidation and pending checks are all forwarded to the three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.percentageinput.PercentageInputViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PercentageInputBinding2 extends PercentageInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0 is the root that hosts the includes; the children land in slots 1, 2 and 3 in the
        // order the layout names are listed.
        sIncludes.setIncludes(0,
            new String[] { "dhs_text_field_percentage_icon", "dhs_bt_button_primary", "dhs_bt_button_tertiary" }, new int[] { 1, 2, 3 }, new int[] { R.layout.dhs_text_field_percentage_icon, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary });
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;

    public final ValueInputBinding primaryButtonBinding;

    public final ItemBinding5 tertiaryButtonBinding;

    public long mDirtyFlags = -1;

    public PercentageInputBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PercentageInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
            (InputFieldBinding2) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButtonBinding = (ValueInputBinding) bindings[2];
        // Marking each child as contained routes its rebind requests through this parent instead
        // of scheduling its own.
        setContainedBinding(this.primaryButtonBinding);
        this.tertiaryButtonBinding = (ItemBinding5) bindings[3];
        setContainedBinding(this.tertiaryButtonBinding);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; together with the 0x10 setter bit it appears in
                // every refresh mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        includedBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child still has unexecuted bindings.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPercentageInput((PercentageInputViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedBinding.setLifecycleOwner(owner);
        primaryButtonBinding.setLifecycleOwner(owner);
        tertiaryButtonBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onSecondModelChanged((ButtonModel) object, fieldId);
            case 2 :
                return onThirdModelChanged((TextFieldModel) object, fieldId);
            case 3 :
                return onIconChanged((InputFieldBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * Reached when the registered primary ButtonModel sends fieldId 0, the whole-object
     * notification; other property ids return false and set no bit.
     */
    public final boolean onFirstModelChanged(ButtonModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondModelChanged(ButtonModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onThirdModelChanged(TextFieldModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onIconChanged(InputFieldBinding2 object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 sits in all three refresh masks, so a new observable refreshes all three children;
     * notifyPropertyChanged(307) tells listeners on this binding that the variable changed.
     */
    public void setPercentageInput(PercentageInputViewObservable PercentageInput) {
        this.mViewObservable = PercentageInput;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.percentageinput.PercentageInputViewObservable percentageInput = mViewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel percentageInputPrimaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel percentageInputTertiaryButton = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel percentageInputPercentageField = null;

        // 0x37 is the union of the three refresh masks; bit 0x8 takes part in none of them.
        if ((dirtyFlags & 0x37L) != 0) {
            // Mask 0x31 = 0x20 | 0x10 | 0x1. For example, if only the primary model changed, flags
            // are 0x1, so this block runs while 0x1 & 0x32 and 0x1 & 0x34 are both 0 and the other
            // two children keep their models.
            if ((dirtyFlags & 0x31L) != 0) {
                if (percentageInput != null) {
                    percentageInputPrimaryButton = percentageInput.getPrimaryButton();
                }
                // Re-registering with the fresh model moves the listener off any earlier one; with
                // a null observable the model is null and local field 0 ends up observing nothing.
                updateRegistration(0, percentageInputPrimaryButton);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (percentageInput != null) {
                    percentageInputTertiaryButton = percentageInput.getTertiaryButton();
                }
                updateRegistration(1, percentageInputTertiaryButton);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (percentageInput != null) {
                    percentageInputPercentageField = percentageInput.getPercentageField();
                }
                updateRegistration(2, percentageInputPercentageField);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.primaryButtonBinding.setViewModel(percentageInputPrimaryButton);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.tertiaryButtonBinding.setViewModel(percentageInputTertiaryButton);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.includedBinding.setModel(percentageInputPercentageField);
        }
        // Children run after the parent has set their models, so the new models reach the views in
        // this same pass.
        executeBindingsOn(includedBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }
}
