/*
 * Binds a FormField and a FormFieldListener to one TextQuestionView inside a ConstraintLayout,
 * using dirty bits. Setters and change callbacks only OR bits into dirtyFlags and ask for a
 * rebind. executeBindings later takes those bits and pushes just the affected values (error,
 * label, the field itself and the listeners) into the view. Focus changes on the view come back
 * through handleFocusChange, which passes them to the current listener together with the current
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.TextQuestionView;

public class TextQuestionBinding2  extends FormFieldListBinding2 implements FocusChangeListener.FocusChangeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextQuestionView questionView;
    @Nullable
    public final View.OnFocusChangeListener focusListener;
    /**
     * Pending-update bits: 0x1 new form field, 0x2 new listener, 0x4 form field property 181, 0x8
     * form field property 270, 0x10 full rebind from invalidateAll; setters and callbacks OR into
     * it under synchronized(this).
     */
    public long dirtyFlags;

    // Constructor
    public TextQuestionBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two bound views into the array that the next
        // constructor reads by index; no include or id tables are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TextQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, local id 0, which setFormField fills.
        super(bindingComponent, root, 1);
        dirtyFlags = -1L;
        containerLayout = (ConstraintLayout)bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        containerLayout.setTag(null);
        questionView = (TextQuestionView)bindings[1];
        questionView.setTag(null);
        setRootTag(root);
        // One listener instance serves the binding's whole life; it is attached to questionView
        // only when bit 0x10 is dirty, and its events arrive in handleFocusChange.
        focusListener = new FocusChangeListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view property.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, so the caller can tell that this binding has no such variable.
        if (307 == variableId) {
            setFormField((FormField) value);
        } else if (379 == variableId) {
            setTextChangedListener((FormFieldListener) value);
        } else {
            return false;
        }
        return true;
    }

    public void setFormField(@Nullable FormField formField) {
        // Registers the new field in slot 0 in place of any earlier one, so its property
        // notifications reach onFieldChange and then onFormFieldChanged.
        updateRegistration(0, formField);
        this.mFormField = formField;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setTextChangedListener(@Nullable FormFieldListener formFieldState) {
        // The listener is not registered as an observable, so only a call to this setter (bit 0x2)
        // rebinds it.
        this.mFormFieldState = formFieldState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives while binding runs
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField formField = this.mFormField;
        String question = null;
        String error = null;
        FormFieldListener formFieldState = this.mFormFieldState;
        // 0x1D covers field replacement, properties 181 and 270, and full rebind: the bits that
        // need values read from formField.
        long mediator = dirtyFlags & 0x1DL;
        if (mediator != 0) {
            // With a null formField, error and question stay null and are still pushed, which
            // clears them on the view.
            if ((dirtyFlags & 0x15L) != 0 && formField != null) {
                error = formField.getError();
            }
            if ((dirtyFlags & 0x19L) != 0 && formField != null) {
                question = formField.getLabel();
            }
        }
        // Example: a notification for property 181 sets only 0x4; 0x15 matches it but 0x11, 0x19
        // and 0x12 do not, so setError is the only call made.
        if ((dirtyFlags & 0x15L) != 0) {
            questionView.setError(error);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            questionView.setJsBinding(formField);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full rebind, because the listener instance never changes.
            questionView.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            questionView.setQuestion(question);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            questionView.setTextChangedListener(formFieldState);
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 0x10 appears in every mask in executeBindings, so no other
        // bit adds anything to the next pass.
        synchronized (this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFormFieldChanged((FormField) object, fieldId);
        }
        return false;
    }

    public final boolean onFormFieldChanged(FormField modelField, int fieldId) {
        // Field id 0 is marked as 0x1, which the error, field and label masks all include, so
        // every formField-derived value is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids return false, so they cause no rebind.
        return false;
    }

    @Override
    public final void handleFocusChange(int field, View view, boolean hasFocus) {
        // localize variables for thread safety
        FormField formField = this.mFormField;
        FormFieldListener formFieldState = this.mFormFieldState;
        // formFieldState != null
        boolean formFieldStateJavaLangObjectNull = (formFieldState) != (null);

        // Focus events are dropped while no listener is set; the formField passed on may be null.
        if (formFieldStateJavaLangObjectNull) {
            formFieldState.onTextFieldFocus(view, hasFocus, formField);
        }
    }

}
