/*
 * Binds a FormField and a FormFieldListener to one DateQuestionView using the data binding
 * library's dirty-bit scheme. Setters and property callbacks only OR bits into dirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits, reads
 * the field's error and label, and pushes to the view only the values whose bits are set. Focus
 * changes on the view come back through the FocusChangeListener built in the constructor to
 * handleFocusChange, which hands them to the current listener along with the current field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.dateque.DateQuestionView;

public class DateQuestionBinding2 extends app.databinding.FormFieldDetailBinding implements app.listeners.FocusChangeListener.FocusChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    @NonNull
    public final DateQuestionView dateQuestionView;
    /**
     * Bit meanings: 0x1 is the field replaced or field id 0 fired, 0x2 the listener replaced, 0x4
     * field id 181, 0x8 field id 270, and 0x10 a full refresh. The value starts as -1, with all
     * bits set, until the constructor's invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final View.OnFocusChangeListener focusChangeListener;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public DateQuestionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to a single binding slot and declares no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
    }
    public DateQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Slot 0 is the DateQuestionView, and its mapping tag is cleared once it has been
        // captured.
        this.dateQuestionView = (DateQuestionView) bindings[0];
        this.dateQuestionView.setTag(null);
        setRootTag(root);
        // Created once here and attached to the view only when the 0x10 bit is bound, so the same
        // listener object is kept across rebinds.
        focusChangeListener = new app.listeners.FocusChangeListener(this, 1);
        // Sets only 0x10, which every mask in executeBindings includes, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, because 0x10 alone already triggers every branch and so
            // replaces any pending bits.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 307 and 379 return false, which tells the caller that this binding has no
        // such variable.
        if (307 == variableId) {
            setFormField((FormField) variable);
        }
        else if (379 == variableId) {
            setTextChangedListener((FormFieldListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormField(@Nullable FormField FormField) {
        // Registers the field in observable slot 0, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, FormField);
        this.mFormField = FormField;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setTextChangedListener(@Nullable FormFieldListener TextChangedListener) {
        this.mFormFieldState = TextChangedListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormField((FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole field dirty (0x1), while ids 181 and 270 set narrower bits. Any
     * other id returns false, so no rebind is requested.
     */
    public final boolean onChangeFormField(FormField FormField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving while binding runs
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField formField = this.mFormField;
        FormFieldListener textChangedListener = this.mFormFieldState;
        java.lang.String label = null;
        java.lang.String error = null;
        // 0x1d is the union of the error mask 0x15 and the label mask 0x19, so the listener bit
        // 0x2 on its own needs no reads. Example: field id 181 sets 0x4, which only 0x15 covers,
        // so only the error is re-read and sent to the view.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                    if (formField != null) {
                        // read formField.error
                        error = formField.getError();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (formField != null) {
                        // read formField.label
                        label = formField.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                this.dateQuestionView.setError(error);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The mask 0x11 rebinds the whole field object only when the field was replaced,
                // field id 0 fired or a full refresh ran. The narrower 181 and 270 changes do not
                // reach this call.
                this.dateQuestionView.setJsBinding(formField);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Only the full-refresh bit attaches the focus listener, so it is set on the first
                // pass and after each invalidateAll.
                this.dateQuestionView.setOnFocusChangeListener(focusChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                this.dateQuestionView.setQuestion(label);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.dateQuestionView.setTextChangedListener(textChangedListener);
        }
    }

    @Override
    public final void handleFocusChange(int fieldId, View v, boolean hasFocus) {
        // Reads the current fields at focus time, so a field or listener replaced after binding is
        // used without waiting for a rebind. With no listener, the event is dropped.
        FormField formField = this.mFormField;
        boolean formFieldStateJavaLangObjectNull = false;
        FormFieldListener formFieldState = this.mFormFieldState;

        formFieldStateJavaLangObjectNull = (formFieldState) != (null);
        if (formFieldStateJavaLangObjectNull) {
            formFieldState.onTextFieldFocus(v, hasFocus, formField);
        }
    }
}
