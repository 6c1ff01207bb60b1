/*
 * Binds a form field onto a spinner question view and routes the user's choice to a presenter. The
 * form field is observed in local slot 0, and its property changes set one of four bits according
 * to fieldId. executeBindings then refreshes only the error text, the question text, or the
 * options and value that those bits touch. The presenter drives no rebinding; handleChoice reads
 * it when a choice arrives. The bits are 0x1 for a new field or fieldId 0, 0x2 presenter, 0x4 to
 * 0x20 by fieldId, and 0x40 full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listeners.CcrSpinnerChoiceListener;

public class SpinnerQuestionBinding3 extends FormConstraintBinding implements CcrSpinnerChoiceListener.CcrSpinnerChoiceHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = null;
    public final au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.SpinnerQuestionView questionView;
    public final au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.SpinnerQuestionView.SpinnerQuestionListener questionListener;

    public SpinnerQuestionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 is the root layout passed to the base class and 1 is the question
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public SpinnerQuestionBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        this.rootLayout.setTag(null);
        this.questionView = (au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.SpinnerQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // The listener is built once per binding, with this binding as its handler and id 1;
        // executeBindings attaches it to the view only on a full refresh.
        questionListener = new app.listeners.CcrSpinnerChoiceListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setFormField((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormField(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField FormField) {
        // Moves the slot 0 registration to the new field, so its property changes arrive in
        // onFieldValueChanged.
        updateRegistration(0, FormField);
        this.formField = FormField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter Presenter) {
            this.formPresenter = Presenter;
        // Setting bit 0x2 requests a pass, but no mask in executeBindings includes 0x2, so no view
        // changes.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldValueChanged((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldValueChanged(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField FormField, int fieldId) {
        // Each fieldId maps to its own bit; fieldId 0 sets the same bit as a new field and redoes
        // every field-driven view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 335) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other fieldId returns false and leaves the flags untouched.
        return false;
    }

    /**
     * Reads both fields at call time, so it uses the presenter and form field current when the
     * user chooses. The index is not passed on, and with no presenter the choice is dropped.
     */
    @Override
    public final void handleChoice(int idx, java.lang.String choice) {
        au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField formField = this.formField;
        au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter formPresenter = this.formPresenter;

        boolean formPresenterJavaLangObjectNull = false;

        formPresenterJavaLangObjectNull = (formPresenter) != (null);
        if (formPresenterJavaLangObjectNull) {
            formPresenter.onItemSelected(rootLayout, formField, choice);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField formField = this.formField;
        java.lang.String formFieldError = null;
        java.lang.String formFieldLabel = null;
        java.util.List<java.lang.String> formFieldOptions = null;
        java.lang.String formFieldValue = null;

        // 0x7d is every bit except 0x2; each getter below runs only when its own mask matches.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x45L) != 0 && formField != null) {
                    // read formField.error
                    formFieldError = formField.getError();
                }
                if ((dirtyFlags & 0x51L) != 0 && formField != null) {
                    // read formField.label
                    formFieldLabel = formField.getLabel();
                }
                // For example, a fieldId 335 change leaves dirtyFlags at 0x8. 0x8 & 0x69 is
                // nonzero, so value and options are re-read and configureSpinnerOptions runs,
                // while 0x8 & 0x45 and 0x8 & 0x51 are 0, so the error and label text stay as they
                // were.
                if ((dirtyFlags & 0x69L) != 0 && formField != null) {
                    // read formField.value
                    formFieldValue = formField.getValue();
                    // read formField.options
                    formFieldOptions = formField.getOptions();
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.questionView.setErrorText(formFieldError);
        }
        // Only a full refresh, bit 0x40, attaches the listener; the constructor's invalidateAll
        // guarantees that first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.questionView.setListener(this.questionListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.questionView.setQuestionText(formFieldLabel);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // Options and current value are applied together because both are read under the same
            // mask.
            au.gov.welsarix.elvinor.expressplus.services.ccr.Binders.configureSpinnerOptions(this.questionView, formFieldOptions, formFieldValue);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
