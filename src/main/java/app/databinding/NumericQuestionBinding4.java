/*
 * Binds a FormField and a FormPresenter to one NumericQuestionView inside a ConstraintLayout root.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the parts whose
 * bits are set to the view. Focus changes on the question view arrive through a
 * FocusChangeListener built with this binding as its handler, and they are forwarded to the
 * presenter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binder for NumericQuestionView.
 */
public class NumericQuestionBinding4 extends NumericQuestionBinding3 implements app.listeners.FocusChangeListener.FocusChangeHandler {

    /**
     * Both are null, so there are no included layouts and no views looked up by id; mapBindings
     * finds the root and the question view by their layout tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnFocusChangeListener focusListener;
    /**
     * Bits: 0x1 field replaced, 0x2 presenter replaced, 0x4 field id 181, 0x8 field id 270, 0x10
     * full rebind. The field starts with every bit set, and the constructor's invalidateAll then
     * narrows it to 0x10.
     */
    public long mDirtyFlags = -1;

    public NumericQuestionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the bindings array: the root at index 0 and the question view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NumericQuestionBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, slot 0, which setField uses for the
        // FormField.
        super(bindingComponent, root, 1
                , (au.gov.welsarix.elvinor.ccr.widgets.NumericQuestionView) bindings[1]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.questionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        focusListener = new app.listeners.FocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x10 is set, but every mask in executeBindings includes 0x10, so a full rebind
            // refreshes every view and attaches the focus listener.
            mDirtyFlags = 0x10L;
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (307 == variableId) {
            setField((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(au.gov.welsarix.elvinor.reviewforms.model.FormField Field) {
        // Moves observation to the new field so that its property changes reach onFieldChange as
        // local field 0.
        updateRegistration(0, Field);
        this.formField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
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
                return markFormFieldDirty((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Worked example: field id 181 sets 0x4, which only the masks 0x1d and 0x15 contain, so just
     * the error is re-read and passed to setError while the label stays. Id 270 sets 0x8 and
     * refreshes only the label. Id 0 sets 0x1, the same bit as replacing the field.
     */
    public final boolean markFormFieldDirty(au.gov.welsarix.elvinor.reviewforms.model.FormField object, int fieldId) {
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
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField field = formField;
        java.lang.String javaLangStringFieldError = null;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = this.presenter;

        java.lang.String fieldLabel = null;
        // 0x1d joins every bit that needs a field read; a presenter-only change (0x2) skips the
        // reads.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (((dirtyFlags & 0x15L) != 0)) {

                        // With a null field, the error and the label stay null and are passed to
                        // the view as null.
                        if (field != null) {
                            // read field.error
                            javaLangStringFieldError = field.getError();
                        }
                }
                if (((dirtyFlags & 0x19L) != 0)) {

                        if (field != null) {
                            // read field.label
                            fieldLabel = field.getLabel();
                        }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.questionView.setError(javaLangStringFieldError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.questionView.setJsBinding(field);
        }
        // The focus listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.questionView.setOnFocusChangeListener(this.focusListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.questionView.setQuestion(fieldLabel);
        }
        // 0x12 means the presenter was replaced or a full rebind is running; the presenter doubles
        // as the text-changed listener.
        if ((dirtyFlags & 0x12L) != 0) {

            this.questionView.setTextChangedListener(presenter);
        }
    }
    @Override
    public final void handleFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // formField
        au.gov.welsarix.elvinor.reviewforms.model.FormField formField = this.formField;



        // Without a presenter the focus event is dropped. formField may still be null and is
        // passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onFocusChangeNumber(callbackArg_0, callbackArg_1, formField, this.questionView);
        }
    }
}
