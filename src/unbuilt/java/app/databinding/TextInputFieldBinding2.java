/*
 * Binds a text field model to a labelled text input: a label text view, a Material text input
 * layout holding an edit text, and a text view below it. setModel registers the model as local
 * field 0, and onModelChanged turns each reported property id into one of twelve dirty bits.
 * executeBindings reads only the getters whose own bit, the model bit 0x1 or the invalidate bit
 * 0x1000 is set, then writes each value to its view in a second pass. Flag access is synchronized
 * on the instance, so a change that lands during a bind is kept for the next pass.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for a text input field with a label above and a help text below.
 */
public class TextInputFieldBinding2 extends InputFieldBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The value -1 keeps every bit pending until the constructor's invalidateAll replaces it with
     * 0x1000.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextInputLayout mboundView2;

    public TextInputFieldBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the root, 1 the label text view, 2 the text input layout, 3 the edit text
        // and 4 the text view below the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TextInputFieldBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 1
                , (DhsTextInputEditText) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.includedEditText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x1000 alone matches every mask in
            // executeBindings.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is accepted and it goes through setModel; other ids return false
        // without touching the binding.
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model) {
        // Registering first moves the property listener from the previous model to this one; a
        // null model only drops the old registration.
        updateRegistration(0, model);
        this.model = model;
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
                return onModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }

    /**
     * One bit per property id, as read by executeBindings: 545 visibility 0x2, 270 label 0x4, 274
     * label visibility 0x8, 375 placeholder 0x10, 181 error 0x20, 183 error enabled 0x40, 396
     * disabled 0x80, 536 input type 0x100, 292 max length 0x200, 539 value 0x400 and 482
     * visibility1 0x800. Other ids return false.
     */
    public final boolean onModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 274: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 375: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 183: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 396: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 536: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 292: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 539: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 482: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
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
        // With a null model these defaults reach the views: null for texts, 0 for numbers and
        // visibilities, and false for error enabled.
        String labelStyle = null;
        int maxLength = 0;
        Spanned help = null;
        String value = null;
        String error = null;
        String placeholder = null;
        boolean enabled = false;
        boolean dirty = false;
        int visibility = 0;
        int visibility1 = 0;
        int labelVisibility = 0;
        int inputType = 0;
        String label = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model = this.model;

        // Each guard below is one property bit plus 0x1 and 0x1000. Replacing the model or
        // invalidating re-reads everything, while a lone max length change (0x200), for example,
        // passes only the 0x1201 guard.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if (((dirtyFlags & 0x1021L) != 0) && model != null) {
                // read TextFieldModel.getError()
                error = model.getError();
            }
            if (((dirtyFlags & 0x1201L) != 0) && model != null) {
                // read TextFieldModel.getMaxLength()
                maxLength = model.getMaxLength();
            }
            if (((dirtyFlags & 0x1801L) != 0) && model != null) {
                // read TextFieldModel.getVisibility1()
                visibility1 = model.getVisibility1();
            }
            // Unlike the other reads this one also runs with a null model, and then gives enabled
            // true; with visibility left at 0, which is View.VISIBLE, the field stays shown and
            // editable.
            if ((dirtyFlags & 0x1081L) != 0) {
                // read TextFieldModel.isDisabled()
                enabled = !(model != null ? model.isDisabled() : false);
            }
            // Label style and help text have no property bit of their own, so they refresh only
            // when the model is replaced or everything is invalidated.
            if (((dirtyFlags & 0x1001L) != 0) && model != null) {
                // read TextFieldModel.getLabelStyle() and getHelpText()
                labelStyle = model.getLabelStyle();
                help = model.getHelpText();
            }
            if (((dirtyFlags & 0x1101L) != 0) && model != null) {
                // read TextFieldModel.getInputType()
                inputType = model.getInputType();
            }
            if (((dirtyFlags & 0x1005L) != 0) && model != null) {
                // read TextFieldModel.getLabel()
                label = model.getLabel();
            }
            if (((dirtyFlags & 0x1041L) != 0) && model != null) {
                // read TextFieldModel.isErrorEnabled()
                dirty = model.isErrorEnabled();
            }
            if (((dirtyFlags & 0x1401L) != 0) && model != null) {
                // read TextFieldModel.getValue()
                value = model.getValue();
            }
            if (((dirtyFlags & 0x1009L) != 0) && model != null) {
                // read TextFieldModel.getLabelVisibility()
                labelVisibility = model.getLabelVisibility();
            }
            if (((dirtyFlags & 0x1003L) != 0) && model != null) {
                // read TextFieldModel.getVisibility()
                visibility = model.getVisibility();
            }
            if (((dirtyFlags & 0x1011L) != 0) && model != null) {
                // read TextFieldModel.getPlaceholder()
                placeholder = model.getPlaceholder();
            }
        }
        // The root and the input layout share one visibility value.
        if ((dirtyFlags & 0x1003L) != 0) {
            this.mboundView0.setVisibility(visibility);
            this.mboundView2.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            // The label text goes to the view in slot 1, not to the field named label.
            TextViewBindingAdapter.setText(this.mboundView1, label);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.mboundView1.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.mboundView2.setHint(placeholder);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            // The error text is set through a custom adapter on the input layout; whether the
            // error area is enabled is driven separately by bit 0x40.
            bindingadapters.ErrorBindingAdapter.setError(this.mboundView2, error);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.mboundView2.setErrorEnabled(dirty);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.includedEditText.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x1101L) != 0 && getBuildSdkInt() >= 3) {
            // Input type, max length and value all target the edit text in slot 3.
            this.includedEditText.setInputType(inputType);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.includedEditText, maxLength);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.includedEditText, value);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // The field named label receives the help text, and the label style is applied to the
            // edit text.
            bindingadapters.ContentBindingAdapter.setLabelStyle(this.includedEditText, labelStyle);
            TextViewBindingAdapter.setText(this.label, help);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // visibility1 controls the text view below the field that shows the help text.
            this.label.setVisibility(visibility1);
        }
    }
}
