/*
 * Binds a FormField and a FormFieldListener onto one CurrencyQuestionView held in a
 * ConstraintLayout. Setters and observed FormField property changes OR bits into dirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and pushes only the affected
 * values into the view. Bit 0x1 marks a new or wholly changed FormField, 0x2 a new listener, 0x4
 * and 0x8 the two observed properties that feed the error and the label, and 0x10 a full
 * invalidation. Focus changes on the view come back through focusListener to handleFocusChange,
 * which hands them to whichever listener is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.listeners.FocusChangeListener;
import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.CurrencyQuestionView;

public class CurrencyQuestionBinding2 extends CurrencyQuestionBindingBase implements FocusChangeListener.FocusChangeHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CurrencyQuestionView currencyQuestionView;
    @NonNull
    public final View.OnFocusChangeListener focusListener;
    /**
     * Starts with every bit set; the constructor then replaces it with the single
     * full-invalidation bit through invalidateAll.
     */
    public long dirtyFlags = -1;

    public CurrencyQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: slot 0 is the root ConstraintLayout and slot 1 the
        // CurrencyQuestionView, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public CurrencyQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.currencyQuestionView = (CurrencyQuestionView) bindings[1];
        this.currencyQuestionView.setTag(null);
        setRootTag(root);

        focusListener = new FocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; every mask in executeBindings includes 0x10, so the next
            // pass refreshes the error, label, js binding, text listener and focus listener
            // together.
            dirtyFlags = 0x10;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setFormField((FormField) variable);
        } else if (379 == variableId) {
            setTextChangedListener((FormFieldListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFormField(@Nullable FormField formField) {
        // Observes the new FormField as local id 0 so its property changes reach onFieldChange;
        // the text listener set below is only stored, never observed.
        updateRegistration(0, formField);
        this.formField = formField;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setTextChangedListener(@Nullable FormFieldListener textChangedListener) {
        this.textChangedListener = textChangedListener;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormField((FormField) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for the whole object and marks 0x1, while fields 181 and 270 mark 0x4 and
     * 0x8. For example a change to field 181 sets 0x4, which passes the 0x15 mask so setError
     * runs, while the 0x11 mask for setJsBinding stays closed. Any other field returns false and
     * marks nothing.
     */
    public final boolean onChangeFormField(FormField FormField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // marks fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField formField = this.formField;
        String questionFormFieldLabel = null;
        FormFieldListener textChangedListener = this.textChangedListener;
        String error = null;

        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // With a null FormField the error stays null and is still pushed, clearing any
                // earlier error on the view; the label below behaves the same way.
                if (formField != null) {
                    // read formField.error
                    error = formField.getError();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                if (formField != null) {
                    // read formField.label
                    questionFormFieldLabel = formField.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            currencyQuestionView.setError(error);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            currencyQuestionView.setJsBinding(formField);
        }
        // Only a full invalidation sets 0x10, so the focus listener is attached on the first bind
        // and not on later property changes.
        if ((dirtyFlags & 0x10L) != 0) {

            currencyQuestionView.setOnFocusChangeListener(this.focusListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            currencyQuestionView.setQuestion(questionFormFieldLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            currencyQuestionView.setTextChangedListener(textChangedListener);
        }
    }


    @Override
    public final void handleFocusChange(int instructionId, View view, boolean hasFocus) {
	    // Reads both fields at event time, so it follows whatever was last set; with no listener
	    // the focus change is dropped, and a null FormField is passed on as is.
	    FormField formField2 = this.formField;
	    FormFieldListener textChangedListener2 = this.textChangedListener;

	    boolean javaLangObjectNull = (textChangedListener2) != (null);

	    if (javaLangObjectNull) {
		    textChangedListener2.onCurrencyFieldFocus(view, hasFocus, formField2);
	    }
    }
}
