/*
 * Binds a field view model to a name label, a description label and two text inputs in both
 * directions: model values flow into the views in executeBindings, and user edits flow back
 * through two inverse listeners. setFieldModel registers the model and sets bit 0x1, each observed
 * property has its own bit from 0x4 to 0x80, and invalidateAll sets 0x100, which also triggers
 * input configuration and text watcher setup. executeBindings refreshes only the views whose mask
 * overlaps the pending bits. Every mask includes 0x1 and 0x100, so a new model or a full
 * invalidation refreshes everything. The inverse listeners read primaryModel when they fire, so
 * edits go to whatever model is bound at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.content.ContentBindingAdapter;
import app.edittext.EditTextBindings;
import app.fields.FieldCallbacks;
import app.fields.FieldViewModel;

public class InputFieldsBinding extends SelectionPairBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sparseIds;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionLabel;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText firstInputField;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText secondInputField;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstInputListener = new androidx.databinding.InverseBindingListener() {
        // The text watcher attached in executeBindings calls this after the first input changes;
        // it reads the input's current text as a string and writes it to the bound model.
        @Override
        public void onChange() {
            // Inverse of delegate.FirstInputText
            //         is delegate.setFirstInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInputField);
            // delegate != null
            boolean delegateJavaLangObjectNull = false;
            // delegate
            FieldViewModel delegate = primaryModel;


            // The model is read from primaryModel at each edit rather than captured, so a later
            // setFieldModel changes where the text goes; with no model the edit is dropped.
            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {



                // If the model then reports a change that sets this input's text again,
                // TextViewBindingAdapter.setText leaves unchanged text alone, so the edit does not
                // loop.
                delegate.setFirstInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondInputListener = new androidx.databinding.InverseBindingListener() {
        // Works like the first listener, but for the second input and setSecondInputText.
        @Override
        public void onChange() {
            // Inverse of delegate.SecondInputText
            //         is delegate.setSecondInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInputField);
            // delegate != null
            boolean delegateJavaLangObjectNull = false;
            // delegate
            FieldViewModel delegate = primaryModel;


            delegateJavaLangObjectNull = (delegate) != (null);
            if (delegateJavaLangObjectNull) {



                delegate.setSecondInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    static {
        includedLayouts = null;
        sparseIds = null;
    }

    public InputFieldsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts,
                sparseIds));
    }

    public InputFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass; all five slots are kept as fields here, and 1 is
        // the count of observed objects, which is the field model.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[1];
        this.nameLabel.setTag(null);
        this.descriptionLabel = (android.widget.TextView) bindings[2];
        this.descriptionLabel.setTag(null);
        this.firstInputField = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.firstInputField.setTag(null);
        this.secondInputField = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.secondInputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Gives each model property id its own bit: 311 name 0x4, 395 description 0x8, 30 first text
     * 0x10, 31 first hint 0x20, 233 second text 0x40, 229 second hint 0x80, and id 0 the new-model
     * bit 0x1. Any other id returns false and causes no rebind.
     */
    public final boolean onChangeFieldModel(FieldViewModel FieldModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 311) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 395) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setFieldModel((FieldViewModel) variable);
        } else if (379 == variableId) {
            // Variable 379 only stores the callback; it sets no bit and requests no rebind, so no
            // view changes when it is set.
            setSelectedButtonCallback((FieldCallbacks) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFieldModel(@Nullable FieldViewModel FieldModel) {
        // Registering in slot 0 routes the model's property changes through onFieldChange case 0
        // to onChangeFieldModel.
        updateRegistration(0, FieldModel);
        this.primaryModel = FieldModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setSelectedButtonCallback(@Nullable FieldCallbacks SelectedButtonCallback) {
        this.selectedButtonCallback = SelectedButtonCallback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFieldModel((FieldViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes flagged during the pass are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FieldViewModel FieldModel = this.primaryModel;
        java.lang.String FieldModelName = null;
        java.lang.String FieldModelFirstInputHint = null;
        java.lang.String FieldModelDescription = null;
        java.lang.String FieldModelSecondInputText = null;
        java.lang.String FieldModelSecondInputHint = null;
        java.lang.String FieldModelFirstInputText = null;

        // 0x1fd is the union of the six view masks below, so all reads are skipped when no view
        // needs a refresh.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Example: property 395 alone gives 0x8, and only 0x109 overlaps it, so just the
            // description is re-read and set; 0x1 or 0x100 overlaps all six masks and refreshes
            // everything.
            if ((dirtyFlags & 0x105L) != 0) {

                // With no model every string stays null, which clears both labels and both inputs.
                if (FieldModel != null) {
                    // read FieldModel.name
                    FieldModelName = FieldModel.getName();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (FieldModel != null) {
                    // read FieldModel.description
                    FieldModelDescription = FieldModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (FieldModel != null) {
                    // read FieldModel.FirstInputText
                    FieldModelFirstInputText = FieldModel.getFirstInputText();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (FieldModel != null) {
                    // read FieldModel.FirstInputHint
                    FieldModelFirstInputHint = FieldModel.getFirstInputHint();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (FieldModel != null) {
                    // read FieldModel.SecondInputText
                    FieldModelSecondInputText = FieldModel.getSecondInputText();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (FieldModel != null) {
                    // read FieldModel.SecondInputHint
                    FieldModelSecondInputHint = FieldModel.getSecondInputHint();
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, FieldModelName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, FieldModelDescription);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // setText skips the input when its text already matches, so a value that just came
            // back from the user's own edit is not written again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInputField, FieldModelFirstInputText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The hint string goes to ContentBindingAdapter.setHiddenValue rather than to the
            // view's hint property.
            ContentBindingAdapter.setHiddenValue(this.firstInputField, FieldModelFirstInputHint);
        }
        // Bit 0x100 comes only from invalidateAll, so each input is configured and given its text
        // watcher once, at construction or at a full invalidation; each watcher calls its inverse
        // listener after every text change.
        if ((dirtyFlags & 0x100L) != 0) {

            EditTextBindings.configureFirstInput(this.firstInputField, "");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            EditTextBindings.configureSecondInput(this.secondInputField, "");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInputField, FieldModelSecondInputText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            ContentBindingAdapter.setHiddenValue(this.secondInputField, FieldModelSecondInputHint);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every view mask, so this one bit forces a full refresh plus the
            // watcher setup.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
