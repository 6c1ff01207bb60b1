/*
 * Binds one form field and a presenter to a text-area question widget. The field is registered as
 * observable slot 0, so its change notifications reach onChangeField, which maps them to dirty
 * bits; setPresenter only marks a bit. executeBindings uses those bits to redo just the parts that
 * changed: the label, the error, the field handed to the widget, the text listener and, once per
 * invalidateAll, the focus listener. Focus changes come back through handleFocusChange, which
 * forwards them to the presenter with the current field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.listeners.FocusChangeListener;

public class TextAreaQuestionBinding extends FormFieldBinding4 implements FocusChangeListener.FocusChangeHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final au.gov.welsarix.elvinor.ccr.widgets.TextAreaQuestionView questionView;
    /**
     * Created once in the constructor with source id 1, and installed on the question view only
     * when the invalidateAll bit is set.
     */
    public final android.view.View.OnFocusChangeListener mCallback1;

    public TextAreaQuestionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    public TextAreaQuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionView = (au.gov.welsarix.elvinor.ccr.widgets.TextAreaQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new FocusChangeListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    public void setField(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Field) {
        // Registering before storing makes the binding stop observing the previous field and start
        // observing this one; a null field just drops the old registration.
        updateRegistration(0, Field);
        this.mField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mPresenter = Presenter;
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
                return onChangeField((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeField(au.gov.welsarix.elvinor.reviewforms.model.FormField Field, int fieldId) {
        // Field id 0 means the whole field changed, so every part bound from it is redone; 270
        // marks only the label bit and 181 only the error bit, following the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 181) {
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
        au.gov.welsarix.elvinor.reviewforms.model.FormField field = mField;
        java.lang.String fieldLabel = null;
        java.lang.String fieldError = null;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;

        // 0x1d covers field, label, error and invalidateAll, so a presenter-only change (0x2)
        // skips every field read.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                if (field != null) {
                    // read field.getError()
                    fieldError = field.getError();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (field != null) {
                    // read field.getLabel()
                    fieldLabel = field.getLabel();
                }
            }
        }
        // Example: a label-only notification sets 0x4, which passes 0x15 but fails 0x19, 0x11,
        // 0x12 and 0x10, so only setQuestion runs.
        if ((dirtyFlags & 0x15L) != 0) {

            this.questionView.setQuestion(fieldLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.questionView.setError(fieldError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The field itself is rebound only when the field reference changes or on
            // invalidateAll, not on label or error notifications.
            this.questionView.setJsBinding(field);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.questionView.setTextChangedListener(presenter);
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.questionView.setOnFocusChangeListener(mCallback1);
        }
    }
    @Override
    public final void handleFocusChange(int sourceId , android.view.View view, boolean hasFocus) {
        au.gov.welsarix.elvinor.reviewforms.model.FormField field = mField;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenterNull holds true only when a presenter is set; with none, the focus event is
        // dropped.
        boolean presenterNull = (presenter) != (null);




        if (presenterNull) {

            // The field and presenter are read at event time, so they reflect the latest setters
            // even if no rebind has run yet.
            presenter.onFocusChange(view, hasFocus, field);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): presenter
        flag 2 (0x4L): field.getLabel()
        flag 3 (0x8L): field.getError()
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
