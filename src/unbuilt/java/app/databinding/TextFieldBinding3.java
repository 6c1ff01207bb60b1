/*
 * Binds a TextFieldModel to a labelled text-input row made of a LinearLayout container, a label
 * TextView, a material TextInputLayout, the edit field inputField and a hint TextView, hintView.
 * The model is observed in slot 0. Each property-change id it reports maps to one bit in
 * mDirtyFlags, and executeBindings re-reads and re-applies only the properties whose bit is set.
 * Bit 0x1 (model replaced or wholly changed) and bit 0x1000 (full invalidation) are part of every
 * property's mask, so either one refreshes every view. A null model leaves every local at its
 * default: null text, 0 for the integers and an enabled input field.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextFieldBinding3 extends DhsTextFieldDollarIconBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView2;

    public TextFieldBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 the container, 1 the label, 2 the TextInputLayout, 3 the edit
        // field and 4 the hint view. Slots 3 and 4 are handed to the superclass as inputField and
        // hintView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TextFieldBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable slot, which is used for the model.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.inputField.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-invalidation bit. Because it is in every mask, the first pass
                // applies every property.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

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
        // Moves slot 0's listener from the previous model to this one. Without it, property
        // changes on the new model would never reach onModelFieldChanged.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onModelFieldChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets one bit that executeBindings pairs with one property mask. An
     * unrecognised id returns false and nothing is rebound. Field id 0, a whole-object change,
     * sets 0x1, the same bit that replacing the model sets.
     */
    public final boolean onModelFieldChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel object, int fieldId) {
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
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 396) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model = this.model;
        java.lang.String modelError = null;
        java.lang.String modelLabel = null;
        int modelLabelVisibility = 0;
        int modelMaxLength = 0;
        java.lang.String modelPlaceholder = null;
        int modelInputType = 0;
        int modelContainerVisibility = 0;
        int modelHintVisibility = 0;
        boolean modelReadOnlyInvModelReadOnly = false;
        boolean modelErrorEnabled1 = false;
        java.lang.String modelValue = null;
        java.lang.String modelDhsType = null;
        Spanned modelHintText = null;
        boolean modelReadOnly = false;

        // 0x1fff covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Example: a change with field id 181 sets 0x20. Since 0x20 & 0x1021 is non-zero,
            // model.getError() is read. Every other mask here is built as 0x1000 | 0x1 | its own
            // bit and misses, so only the error is refreshed.
            if (((dirtyFlags & 0x1021L) != 0)) {
                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
            }
            if (((dirtyFlags & 0x1201L) != 0)) {
                    if (model != null) {
                        // read model.maxLength
                        modelMaxLength = model.getMaxLength();
                    }
            }
            if (((dirtyFlags & 0x1801L) != 0)) {
                    if (model != null) {
                        // read model.hintVisibility
                        modelHintVisibility = model.getHintVisibility();
                    }
            }
            // readOnly is negated because the edit field is driven through setEnabled. With a null
            // model readOnly stays false, so the field stays enabled.
            if (((dirtyFlags & 0x1081L) != 0)) {
                    if (model != null) {
                        // read model.readOnly
                        modelReadOnly = model.isReadOnly();
                    }
                    // read !model.readOnly
                    modelReadOnlyInvModelReadOnly = !modelReadOnly;
            }
            // dhsType and hintText have no bit of their own. They are refreshed only when the
            // model is replaced, reports a whole change or the binding is invalidated.
            if (((dirtyFlags & 0x1001L) != 0)) {
                    if (model != null) {
                        // read model.dhsType
                        modelDhsType = model.getDhsType();
                        // read model.hintText
                        modelHintText = model.getHintText();
                    }
            }
            if (((dirtyFlags & 0x1101L) != 0)) {
                    if (model != null) {
                        // read model.inputType
                        modelInputType = model.getInputType();
                    }
            }
            if (((dirtyFlags & 0x1005L) != 0)) {
                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
            if (((dirtyFlags & 0x1041L) != 0)) {
                    if (model != null) {
                        // read model.errorEnabled
                        modelErrorEnabled1 = model.isErrorEnabled();
                    }
            }
            if (((dirtyFlags & 0x1401L) != 0)) {
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
            }
            if (((dirtyFlags & 0x1009L) != 0)) {
                    if (model != null) {
                        // read model.labelVisibility
                        modelLabelVisibility = model.getLabelVisibility();
                    }
            }
            if (((dirtyFlags & 0x1003L) != 0)) {
                    if (model != null) {
                        // read model.containerVisibility
                        modelContainerVisibility = model.getContainerVisibility();
                    }
            }
            if (((dirtyFlags & 0x1011L) != 0)) {
                    if (model != null) {
                        // read model.placeholder
                        modelPlaceholder = model.getPlaceholder();
                    }
            }
        }
        if ((dirtyFlags & 0x1003L) != 0) {

            // The container and the TextInputLayout take the same visibility. With a null model
            // the value is 0, which is View.VISIBLE.
            this.mboundView0.setVisibility(modelContainerVisibility);
            this.mboundView2.setVisibility(modelContainerVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.mboundView1.setVisibility(modelLabelVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            this.mboundView2.setHint(modelPlaceholder);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            // The error string, null when the model is null, goes through a binding adapter.
            // errorEnabled is applied separately under its own bit, 0x40.
            r2.ErrorBindingAdapter.setError(this.mboundView2, modelError);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            this.mboundView2.setErrorEnabled(modelErrorEnabled1);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            this.inputField.setEnabled(modelReadOnlyInvModelReadOnly);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.inputField.setInputType(modelInputType);
            }
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.inputField, modelMaxLength);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, modelValue);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            r2.ContentBindingAdapter.setContent(this.inputField, modelDhsType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, modelHintText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Hint visibility has its own bit, 0x800, apart from the hint text, so it can change
            // without re-reading hintText.
            this.hintView.setVisibility(modelHintVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
