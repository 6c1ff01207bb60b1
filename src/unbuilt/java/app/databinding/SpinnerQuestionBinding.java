/*
 * Binds a review-form FormField and FormPresenter to a SpinnerQuestionView inside the
 * ConstraintLayout root supplied by the superclass. The field is observed in local slot 0, and its
 * property changes set separate dirty bits so that executeBindings refreshes only the error text,
 * the question text, or the options and selected value. Choices made in the spinner come back
 * through a ReviewSpinnerChoiceListener to handleChoice, which hands them to the presenter along
 * with the root layout and the current field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binder related to SpinnerQuestionView.
 */
public class SpinnerQuestionBinding extends ReviewFormBinding3 implements app.listeners.ReviewSpinnerChoiceListener.ReviewSpinnerChoiceHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.SpinnerQuestionView spinnerView;
    // listeners
    public final au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.SpinnerQuestionView.SpinnerQuestionListener listener;
    /**
     * Bits: 0x1 field replaced, 0x2 presenter, 0x4 id 181, 0x8 id 335, 0x10 id 270, 0x20 id 539,
     * 0x40 full rebind.
     */
    public long mDirtyFlags = -1;

    public SpinnerQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the array: the root at index 0 and the spinner at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SpinnerQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // rootLayout was set by the superclass constructor from bindings[0].
        this.rootLayout.setTag(null);
        this.spinnerView = (au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.SpinnerQuestionView) bindings[1];
        this.spinnerView.setTag(null);
        setRootTag(root);
        // listeners
        listener = new app.listeners.ReviewSpinnerChoiceListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask, so a full rebind refreshes all views and attaches the choice
            // listener.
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
            setField((au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField Field) {
        updateRegistration(0, Field);
        this.formField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter Presenter) {
        // No mask in executeBindings includes 0x2, so replacing the presenter updates no view.
        // handleChoice reads this.presenter when a choice happens, so the new presenter receives
        // the next choice.
        this.presenter = Presenter;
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
                return markFormFieldDirty((au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Worked example: id 335 sets 0x8, which only the mask 0x69 contains, so the options and value
     * are reloaded while the error and label stay. Id 181 refreshes the error, 270 the label, 539
     * the options, and 0 everything that depends on the field.
     */
    public final boolean markFormFieldDirty(au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField object, int fieldId) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField field = formField;
        java.lang.String javaLangStringFieldError = null;
        java.util.List<java.lang.String> fieldOptions = null;
        java.lang.String fieldValue = null;
        java.lang.String fieldLabel = null;

        // 0x7d is every bit except the presenter's 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


                if (((dirtyFlags & 0x45L) != 0)) {

                        if (field != null) {
                            // read field.error
                            javaLangStringFieldError = field.getError();
                        }
                }
                if (((dirtyFlags & 0x51L) != 0)) {

                        if (field != null) {
                            // read field.label
                            fieldLabel = field.getLabel();
                        }
                }
                // The value and options are read together because configureSpinnerOptions takes
                // both, so a change to either one re-reads both.
                if (((dirtyFlags & 0x69L) != 0)) {

                        if (field != null) {
                            // read field.value
                            fieldValue = field.getValue();
                        }
                        if (field != null) {
                            // read field.options
                            fieldOptions = field.getOptions();
                        }
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.spinnerView.setErrorText(javaLangStringFieldError);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.spinnerView.setListener(this.listener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.spinnerView.setQuestionText(fieldLabel);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            // With a null field, null options and a null value are passed to the helper.
            au.gov.welsarix.elvinor.expressplus.services.reviewforms.Binders.configureSpinnerOptions(this.spinnerView, fieldOptions, fieldValue);
        }
    }
    @Override
    public final void handleChoice(int sourceId , java.lang.String callbackArg_0) {
        // field
        au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField field = this.formField;
        // presenter
        au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Without a presenter the choice is dropped; the field may be null and is passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The root layout is passed as the view argument, not the spinner.
            presenter.onItemSelected(this.rootLayout, field, callbackArg_0);
        }
    }
}
