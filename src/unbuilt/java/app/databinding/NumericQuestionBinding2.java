/*
 * Binds a FormField and a FormPresenter to a NumericQuestionView inside a constraint layout, and
 * routes the view's focus changes to the presenter. The field is observed as local field 0, so its
 * property changes set dirty bits in onChangeField. executeBindings reads the error and label for
 * the set bits and pushes them, the field and the presenter onto the view. The focus listener is
 * built once in the constructor and attached on full invalidation. handleFocusChange reads the
 * current field and presenter when the event arrives, so replacing either one never requires
 * reattaching the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.NumericQuestionView;

public class NumericQuestionBinding2 extends NumericQuestionBinding implements app.listeners.FocusChangeListener.FocusChangeHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.view.View.OnFocusChangeListener focusListener;
    public final ConstraintLayout container;
    
    public long mDirtyFlags = -1;

    public NumericQuestionBinding2(DataBindingComponent binding, View container) {
        // data[0] is the root layout and data[1] the numeric question view, which the superclass
        // stores as numericQuestion.
        this(binding, container, mapBindings(binding, container, 2, sIncludes, sViewsWithIds));
    }

    public NumericQuestionBinding2(DataBindingComponent binding, View container, Object[] data) {
        super(binding, container, 1, (NumericQuestionView) data[1]);
        this.numericQuestion.setTag(null);
        this.container = (ConstraintLayout) data[0];
        this.container.setTag(null);
        setRootTag(container);
        // Created before invalidateAll requests the first pass, so it exists when that pass
        // attaches it.
        focusListener = new app.listeners.FocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so the first pass binds error, field, focus listener, label
            // and presenter.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 307 and 379 select field and presenter; any other id is refused with false.
        if (307 == variableId) {
            setField((FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeField(FormField Field, int fieldId) {
        // fieldId 0 sets 0x1 and refreshes everything read from the field. 181 sets 0x4, found
        // only in the error mask 0x15, and 270 sets 0x8, found only in the label mask 0x19.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleFocusChange(int fieldId, View v, boolean hasFocus) {
        FormField Field = formField;
        FormPresenter Presenter = formPresenter;
        // With no presenter set the focus event is dropped; the field passed along may be null.
        if ((Presenter != null ? 1 : 0) != 0) {
            Presenter.onFocusChangeNumber(v, hasFocus, Field, this.numericQuestion);
        }
    }
    public void setField(FormField Field) {
        // Moves observation from any previous field to this one before it is stored.
        updateRegistration(0, Field);
        this.formField = Field;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(FormPresenter Presenter) {
        // The presenter is not observed; replacing it only sets 0x2.
        this.formPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelLabel = null;
        String viewModelError = null;
        FormField Field = formField;
        FormPresenter Presenter = formPresenter;

        // The outer mask 0x1d leaves out 0x2, so a presenter-only change reads nothing from the
        // field.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (Field != null) {
                        // read viewModel.Error
                        viewModelError = Field.getError();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Field != null) {
                        // read viewModel.Label
                        viewModelLabel = Field.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.numericQuestion.setError(viewModelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.numericQuestion.setJsBinding(Field);
        }
        // Attached only on full invalidation; field or presenter changes need no reattachment
        // because the handler looks both up itself.
        if ((dirtyFlags & 0x10L) != 0) {

            this.numericQuestion.setOnFocusChangeListener(focusListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.numericQuestion.setQuestion(viewModelLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: setPresenter alone gives dirtyFlags 0x2. Only 0x2 & 0x12 is nonzero, so
            // just this call runs.
            this.numericQuestion.setTextChangedListener(Presenter);
        }
    }
}
