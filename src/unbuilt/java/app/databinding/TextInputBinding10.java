/*
 * Binds a TextFieldModel to a text input made of a root LinearLayout, a material TextInputLayout
 * and an edit text. Setting the model, or a change of one of its nine observed fields, sets a bit
 * in mDirtyFlags. executeBindings takes and clears the flags under the lock, re-reads only the
 * matching getters, and pushes the values to the views. Bit 0x1 marks the model and 0x200 a full
 * rebind, so each mask pairs those two bits with at most one field bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

import app.adapters.ContentBindingAdapter;
import app.adapters.ErrorBindingAdapter;

public class TextInputBinding10 extends TextInputBinding9 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView1;

    public TextInputBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the TextInputLayout at 1, and the edit text at 2, which goes
        // to the superclass as editText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextInputBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask of executeBindings, so a full rebind refreshes every view
            // property.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted; anything else returns false.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel Model) {
        // Moves the slot-0 observer to the new model so its field changes are delivered to
        // onModelFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((TextFieldModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each known field id maps to one bit, and each bit to one mask. Example: id 545 sets 0x2,
     * which only mask 0x203 holds, so only the visibility is re-read and applied to both layout
     * views. Id 0 sets 0x1, as a new model does, and unknown ids return false.
     */
    public final boolean onModelFieldChange(TextFieldModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 396) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 292) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out inside the lock, so field changes during the pass set new bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model: null strings, 0 for the input type, max length and visibility, and
        // false for the flags. The negation below turns that false into an enabled field.
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel Model = mModel;
        int androidInputTypeIntAndroidInputTypeText = 0;
        String modelPlaceholder = null;
        boolean modelReadOnly = false;
        String modelDhsType = null;
        int modelVisibility2 = 0;
        String modelValue = null;
        int modelMaxLength = 0;
        String modelError = null;
        boolean modelErrorEnabled = false;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x201 has no field bit, so dhsType is re-read only on a new model, a change of
            // all fields, or a full rebind.
            if (((dirtyFlags & 0x201L) != 0)) {

                if (Model != null) {
                    // read model.dhsType
                    modelDhsType = Model.getDhsType();
                }
            }
            if (((dirtyFlags & 0x241L) != 0)) {

                if (Model != null) {
                    // read model.getInputType()
                    androidInputTypeIntAndroidInputTypeText = Model.getInputType();
                }
            }
            if (((dirtyFlags & 0x205L) != 0)) {

                if (Model != null) {
                    // read model.error
                    modelError = Model.getError();
                }
            }
            if (((dirtyFlags & 0x281L) != 0)) {

                if (Model != null) {
                    // read model.maxLength
                    modelMaxLength = Model.getMaxLength();
                }
            }
            if (((dirtyFlags & 0x209L) != 0)) {

                if (Model != null) {
                    // read model.isErrorEnabled
                    modelErrorEnabled = Model.isErrorEnabled();
                }
            }
            if (((dirtyFlags & 0x301L) != 0)) {

                if (Model != null) {
                    // read model.value
                    modelValue = Model.getValue();
                }
            }
            if (((dirtyFlags & 0x221L) != 0)) {

                if (Model != null) {
                    // read model.placeholder
                    modelPlaceholder = Model.getPlaceholder();
                }
            }
            if (((dirtyFlags & 0x203L) != 0)) {

                if (Model != null) {
                    // read model.visibility
                    modelVisibility2 = Model.getVisibility();
                }
            }
            if (((dirtyFlags & 0x211L) != 0)) {

                if (Model != null) {
                    // read model.isReadOnly
                    modelReadOnly = Model.isReadOnly();
                }


                // read !model.isReadOnly
                modelReadOnly = !modelReadOnly;
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The root and the TextInputLayout both take the same visibility value.
            this.mboundView0.setVisibility(modelVisibility2);
            this.mboundView1.setVisibility(modelVisibility2);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The error string is null when the model is null.
            ErrorBindingAdapter.setError(this.mboundView1, modelError);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView1.setErrorEnabled(modelErrorEnabled);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.editText.setEnabled(modelReadOnly);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.editText.setHint(modelPlaceholder);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The SDK check guards setInputType, which needs API level 3.
            if (getBuildSdkInt() >= 3) {
                this.editText.setInputType(androidInputTypeIntAndroidInputTypeText);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // With a null model the max length passed is 0.
            TextViewBindingAdapter.setMaxLength(this.editText, modelMaxLength);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, so echoing typed text does not reset it.
            TextViewBindingAdapter.setText(this.editText, modelValue);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            ContentBindingAdapter.setDhsType(this.editText, modelDhsType);
        }
    }
}
