/*
 * Binds a form field and a presenter to a TextAreaQuestionView. The field supplies the error, the
 * question label and the object handed to setJsBinding, and the presenter receives text changes
 * and focus changes. The form field is observed on slot 0, and its properties 181 and 270 get
 * their own dirty bits, so executeBindings refreshes only the affected parts. mCallback0 routes
 * focus events to this binding's handleFocusChange, which reads the current field and presenter
 * when the event happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.TextAreaQuestionView;

public class TextAreaFieldBinding extends TextAreaFieldBindingBase implements FocusChangeListener.Listener  {
    public final ConstraintLayout container;
    /**
     * Bit 1 is a new or wholly changed form field, 2 a new presenter, 4 property 181, 8 property
     * 270 and 16 a full invalidation; -1 starts with all bits set.
     */
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;
    public final TextAreaQuestionView textArea;
    /**
     * Created once in the constructor with source id 1 and installed only on a full pass; because
     * it reads the field and presenter at event time, replacing either needs no new listener.
     */
    public final View.OnFocusChangeListener mCallback0;

    public TextAreaFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    public void setFormField(FormField formField) {
        // Observation moves to the new field before it is stored, so the field's property changes
        // come back through onFieldChange.
        this.updateRegistration(0, formField);
        this.formField = formField;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setPresenter(FormPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(379);
        super.requestRebind();
    }

    public final boolean onFormFieldChanged(FormField FormField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 181) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 270) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void handleFocusChange(int sourceId, View view, boolean hasFocus) {
        FormField field = this.formField;
        FormPresenter pres = this.presenter;
        // Focus changes that arrive before a presenter is set are dropped; the field passed along
        // may still be null.
        boolean hasPresenter = pres != null;
        if (hasPresenter) {
            pres.onFocusChange(view, hasFocus, field);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FormField field = this.formField;
        FormPresenter pres = this.presenter;
        String label = null;
        String error = null;
        // 29 is bits 1, 4, 8 and 16, the ones that need values read from the field; with a null
        // field, error and label stay null.
        if ((29L & dirtyFlags) != 0) {
            if ((dirtyFlags & 21L) != 0 && field != null) {
                error = field.getError();
            }

            if ((dirtyFlags & 25L) != 0 && field != null) {
                label = field.getLabel();
            }
        }

        // Mask 21 is bits 1, 4 and 16. Example: bit 4 alone (property 181) makes 21 pass but 25
        // and 17 fail, so only setError runs.
        if ((21L & dirtyFlags) != 0) {
            this.textArea.setError(error);
        }

        // Mask 17 re-sends the field object only when the field is replaced or everything is
        // invalidated, not on single property changes.
        if ((17L & dirtyFlags) != 0) {
            this.textArea.setJsBinding(field);
        }

        // Bit 16 is set only by invalidateAll, so the listener is installed on a full pass and
        // otherwise left in place.
        if ((16L & dirtyFlags) != 0) {
            this.textArea.setOnFocusChangeListener(this.mCallback0);
        }

        if ((dirtyFlags & 25L) != 0) {
            this.textArea.setQuestion(label);
        }

        // Mask 18 re-sends the presenter, possibly null, when it is replaced or on a full pass.
        if ((18L & dirtyFlags) != 0) {
            this.textArea.setTextChangedListener(pres);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 alone reaches every block in executeBindings because each mask includes it.
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFormFieldChanged((FormField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 307:
                this.setFormField((FormField)variable);
                return true;
            case 379:
                this.setPresenter((FormPresenter)variable);
                return true;
            default:
                return false;
        }
    }

    public TextAreaFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object)null);
        this.textArea = (TextAreaQuestionView) bindings[1];
        this.textArea.setTag((Object)null);
        this.setRootTag(view);
        // The callback must exist before invalidateAll queues the full pass that installs it.
        this.mCallback0 = new FocusChangeListener(this, 1);
        this.invalidateAll();
    }
}
