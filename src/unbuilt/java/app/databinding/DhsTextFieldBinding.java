/*
 * Binds one TextFieldModel to a text input field, its wrapping input layout, a container, a helper
 * text view and a label view. setModel stores the model, listens to it at local id 0 and flags bit
 * 0x1. The model's own notifications reach onChangeViewModel, which turns each known field id into
 * one bit of the flag mapping. executeBindings reads only the getters whose property bit, the
 * model bit or the invalidate bit is set, then pushes each result to its view. A single property
 * change therefore touches only the views that show that property.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ContentBindingAdapter;
import app.bindingadapters.ErrorBindingAdapter;

public class DhsTextFieldBinding extends TextFieldWithBorderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView helperText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public DhsTextFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: container, helper text and input layout, then the input field and
        // label view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DhsTextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single registration, the model at id 0.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[4]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.helperText = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[1];
        this.helperText.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate bit 0x1000 set, replacing the all-ones field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Looks only at this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 307 returns false without touching the binding.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel Model) {
        // Registering at id 0 routes this model's notifications to case 0 of onFieldChange; a null
        // model drops the earlier registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty, and each other listed id sets one property bit.
        // An unlisted id returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so notifications during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModelValue is the model itself; viewModelValue1 below receives its text from
        // getValue.
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel viewModelValue = mModel;
        java.lang.String viewModelError = null;
        int viewModelMaxLength = 0;
        java.lang.String viewModelHint = null;
        boolean viewModelInputEditableBoolean = false;
        java.lang.String viewModelDhsType = null;
        android.text.Spanned viewModelLabelDescription = null;
        int viewModelInputType = 0;
        java.lang.String viewModelLabelDescription1 = null;
        boolean viewModelErrorEnabled = false;
        java.lang.String viewModelValue1 = null;
        int viewModelVisibleHVISIBLEGONE = 0;
        int viewModelVisibleTVISIBLEGONE = 0;
        int viewModelLabelVisibility = 0;

        // Each getter test below combines the invalidate bit 0x1000 and the model bit 0x1 with at
        // most one property bit. With a null model each result keeps its default of null, 0 or
        // false.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1011L) != 0 && viewModelValue != null) {
                viewModelError = viewModelValue.getError();
            }
            if ((dirtyFlags & 0x1201L) != 0 && viewModelValue != null) {
                viewModelMaxLength = viewModelValue.getMaxLength();
            }
            if ((dirtyFlags & 0x1801L) != 0 && viewModelValue != null) {
                // getDescriptionVisibility feeds labelView, not helperText.
                viewModelLabelVisibility = viewModelValue.getDescriptionVisibility();
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                // The input stays enabled unless the model marks it as disabled
                viewModelInputEditableBoolean = !(viewModelValue != null ? viewModelValue.isDisabled() : false);
            }
            // Type and description share the plain 0x1001 mask. They refresh only with the model
            // bit or the invalidate bit: a new model, a field id 0 notification or a full refresh.
            if ((dirtyFlags & 0x1001L) != 0 && viewModelValue != null) {
                viewModelDhsType = viewModelValue.getDhsType();
                viewModelLabelDescription = viewModelValue.getDescription();
            }
            if ((dirtyFlags & 0x1101L) != 0 && viewModelValue != null) {
                viewModelInputType = viewModelValue.getInputType();
            }
            if ((dirtyFlags & 0x1005L) != 0 && viewModelValue != null) {
                // getLabel feeds helperText, while labelView shows the description.
                viewModelLabelDescription1 = viewModelValue.getLabel();
            }
            if ((dirtyFlags & 0x1021L) != 0 && viewModelValue != null) {
                viewModelErrorEnabled = viewModelValue.isErrorEnabled();
            }
            if ((dirtyFlags & 0x1401L) != 0 && viewModelValue != null) {
                viewModelValue1 = viewModelValue.getValue();
            }
            if ((dirtyFlags & 0x1009L) != 0 && viewModelValue != null) {
                viewModelVisibleHVISIBLEGONE = viewModelValue.getLabelVisibility();
            }
            if ((dirtyFlags & 0x1003L) != 0 && viewModelValue != null) {
                viewModelVisibleTVISIBLEGONE = viewModelValue.getFieldVisibility();
            }
            if ((dirtyFlags & 0x1081L) != 0 && viewModelValue != null) {
                viewModelHint = viewModelValue.getPlaceholder();
            }
        }
        // Example: the model notifies field id 545, so bit 0x2 is set. Of the view tests only
        // 0x1003 matches, so container and inputLayout get the new field visibility and every
        // other view is left alone.
        if ((dirtyFlags & 0x1003L) != 0) {

            // With a null model the visibility stays 0, which is View.VISIBLE, so both views show.
            this.container.setVisibility(viewModelVisibleTVISIBLEGONE);
            this.inputLayout.setVisibility(viewModelVisibleTVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // helperText's text and its visibility use separate bits: 0x4 from field id 270 and
            // 0x8 from field id 274.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, viewModelLabelDescription1);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.helperText.setVisibility(viewModelVisibleHVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // The error text and the errorEnabled switch below are driven by separate bits, 0x10
            // and 0x20, so either can change without the other.
            ErrorBindingAdapter.setError(this.inputLayout, viewModelError);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            this.inputLayout.setErrorEnabled(viewModelErrorEnabled);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // Only the inner input field is enabled or disabled; this bit does not touch the
            // surrounding input layout.
            this.inputField.setEnabled(viewModelInputEditableBoolean);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.inputField.setHint(viewModelHint);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // setInputType runs only when the build SDK level reported by ViewDataBinding is at
            // least 3; otherwise the input type is left as it was.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputField.setInputType(viewModelInputType);
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputField, viewModelMaxLength);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The text is set again from getValue only on bit 0x400, the model bit or the
            // invalidate bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelValue1);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            ContentBindingAdapter.setDhsType(this.inputField, viewModelDhsType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, viewModelLabelDescription);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // labelView's visibility follows bit 0x800, set by field id 482.
            this.labelView.setVisibility(viewModelLabelVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model field visibility
        flag 2 (0x4L): model label
        flag 3 (0x8L): model label visibility
        flag 4 (0x10L): model error
        flag 5 (0x20L): model error enabled
        flag 6 (0x40L): model disabled state
        flag 7 (0x80L): model placeholder
        flag 8 (0x100L): model input type
        flag 9 (0x200L): model max length
        flag 10 (0x400L): model value
        flag 11 (0x800L): model description visibility
        flag 12 (0x1000L): invalidateAll
    flag mapping end*/
}
