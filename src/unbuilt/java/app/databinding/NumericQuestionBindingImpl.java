/*
 * Connects an observable FormField and a FormFieldListener to a numeric question view. The field
 * supplies the label, the error text and the object passed to setJsBinding; the listener receives
 * text changes and focus changes. Setters and field-change callbacks set bits in mDirtyFlags, and
 * executeBindings calls each view setter only when one of its bits is set. Focus events reach
 * handleFocusChange through a BindingFocusChangeListener with source id 1, which forwards them
 * with the current field to the listener when one is set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import app.listeners.BindingFocusChangeListener;
import app.model3.FormFieldListener;

public class NumericQuestionBindingImpl extends NumericQuestionBinding implements BindingFocusChangeListener.FocusChangeCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final au.gov.welsarix.elvinor.expressplus.services.prao.widgets.NumericQuestionView questionView;
    // listeners
    public final android.view.View.OnFocusChangeListener focusChangeListener;

    public NumericQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 root layout, 1 question view; none of them is passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NumericQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionView = (au.gov.welsarix.elvinor.expressplus.services.prao.widgets.NumericQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // listeners
        this.focusChangeListener = new BindingFocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setField((FormField) variable);
        }
        else if (379 == variableId) {
            setListener((FormFieldListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setField(FormField Field) {
        // Slot 0 now watches the new field, so property changes on a previously set field stop
        // marking this binding dirty.
        updateRegistration(0, Field);
        this.field = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setListener(FormFieldListener Listener) {
        // The listener is not observed; only replacing it sets 0x2.
        this.listener = Listener;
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
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeField(FormField Field, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormField field = this.field;
        FormFieldListener listener = this.listener;
        java.lang.String fieldLabel = null;
        java.lang.String fieldError = null;

        // 0x1d joins the error and label masks, so a listener-only change (0x2) reads nothing from
        // the field.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (field != null) {
                    // read field.error
                    fieldError = field.getError();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                }
            }
        }
        // Example: only the error changed, so the mask is 0x4 (no 0x10 bit). It passes 0x15 and
        // setError runs; it fails 0x11, 0x10, 0x19 and 0x12, so no other setter is called.
        if ((dirtyFlags & 0x15L) != 0) {
            this.questionView.setError(fieldError);
        }
        // setJsBinding responds only to a new field object or a full invalidation, not to label or
        // error changes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.questionView.setJsBinding(field);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The focus listener is one fixed instance, attached only on a full invalidation.
            this.questionView.setOnFocusChangeListener(focusChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.questionView.setQuestion(fieldLabel);
        }
        // 0x12 covers a replaced listener or a full invalidation; a null listener is passed on as
        // is.
        if ((dirtyFlags & 0x12L) != 0) {
            this.questionView.setTextChangedListener(listener);
        }
    }
    // callback impls
    @Override
    public final void handleFocusChange(int sourceId, android.view.View view, boolean hasFocus) {
        // localize variables for thread safety
        // listener != null
        boolean listenerNotNull = false;
        FormField field = this.field;
        FormFieldListener listener = this.listener;

        listenerNotNull = (listener) != (null);
    // Only one focus listener exists here, so sourceId is not checked; field may be null and is
    // forwarded unchanged.
    if (listenerNotNull) {
            listener.onCurrencyFieldFocus(view, hasFocus, field);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): listener
        flag 2 (0x4L): field.error
        flag 3 (0x8L): field.label
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
