/*
 * Binds a Material TextInputLayout and its edit text to a single TextFieldModel. Label, visibility
 * and error go to the layout; read-only state, input type, max length, value and dhsType go to the
 * edit text. A whole-model notification sets 0x1, each of seven property ids sets one bit from 0x2
 * to 0x80, and invalidateAll sets 0x100. executeBindings takes and clears the bits, then reads and
 * applies a property only when its mask is hit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;

import bindingadapters.ContentBindingAdapter;
import bindingadapters.ErrorBindingAdapter;

public class TextInputBinding4 extends DhsInputBinding {

    public TextInputBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull
            View root) {
        // The array has two slots: 0 is the TextInputLayout and 1 is the edit text; there are no
        // includes and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TextInputBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field id, 0, is used only for the model registration.
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[1]
        );
        this.mboundView0 = (com.google.android.material.textfield.TextInputLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // This sets 0x100, which every mask in executeBindings contains, so the first pass applies
        // every property.
        invalidateAll();
    }

    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout mboundView0;

    public void setModel(@Nullable TextFieldModel Model) {
        // Registering under local id 0 before storing moves the listener to the new model, so its
        // notifications reach onModelChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false and changes nothing.
        if (307 == variableId) {
            setModel((TextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the handlers' lock, so a notification that arrives
        // during this pass still causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        java.lang.String modelError = null;
        // With a null model, every view still gets defaults: null label, error, value and type,
        // and 0 for visibility, input type and max length. readOnly stays false, so the input is
        // enabled.
        boolean modelIsReadOnlyNot = false;
        int modelVisibility = 0;
        int modelInputType = 0;
        java.lang.String modelValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model = mModel;
        boolean modelIsReadOnly = false;
        java.lang.String modelDhsType = null;
        int modelMaxLength = 0;

        // Each mask is 0x101 (model replaced or invalidated) plus one property bit. For example,
        // field id 181 sets 0x8, which only mask 0x109 includes, so only the error is re-read and
        // passed to ErrorBindingAdapter.
        if ((dirtyFlags & 0x103L) != 0) {

                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x109L) != 0) {

                if (model != null) {
                    // read model.error
                    modelError = model.getError();
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {

                if (model != null) {
                    // read model.readOnly
                    modelIsReadOnly = model.isReadOnly();
                }


                // read !model.readOnly
                modelIsReadOnlyNot = !modelIsReadOnly;
        }
        if ((dirtyFlags & 0x105L) != 0) {

                if (model != null) {
                    // read model.visibility
                    modelVisibility = model.getVisibility();
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

                if (model != null) {
                    // read model.inputType
                    modelInputType = model.getInputType();
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.maxLength
                    modelMaxLength = model.getMaxLength();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }
        }
        // dhsType has no property bit of its own, so it is re-applied only when the model is
        // replaced or the binding is invalidated.
        if ((dirtyFlags & 0x101L) != 0) {

                if (model != null) {
                    // read model.dhsType
                    modelDhsType = model.getDhsType();
                }
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView0.setHint(modelLabel);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView0.setVisibility(modelVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            ErrorBindingAdapter.setError(this.mboundView0, modelError);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.input.setEnabled(modelIsReadOnlyNot);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            if (getBuildSdkInt() >= 3) {
                this.input.setInputType(modelInputType);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.input, modelMaxLength);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, modelValue);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            ContentBindingAdapter.setDhsType(this.input, modelDhsType);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work depends only on this binding's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x100 is in every mask and
                // already forces every property to be read.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onModelChange((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which re-reads everything. Ids 270, 545, 181, 396, 536, 292 and 539 set
     * one bit each, hitting only the label, visibility, error, readOnly, inputType, maxLength and
     * value masks in that order. Unknown ids return false.
     */
    public final boolean onModelChange(TextFieldModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 536) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 292) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
}
