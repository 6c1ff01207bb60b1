/*
 * Binds a CurrencyQuestionView to a FormField and a FormPresenter. The field is registered for
 * property changes, so a change to its error (181) or label (270) sets its own bit and reruns only
 * the matching view setter. Replacing the field reapplies all of them. The presenter receives text
 * changes directly, and focus changes through a FocusChangeListener that calls back into
 * _internalCallbackOnFocusChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.CurrencyQuestionView;

public class CurrencyQuestionBinding extends CurrencyQuestionBindingBase implements FocusChangeListener.Listener   {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public final ConstraintLayout rootLayout;
    /**
     * Created once with source id 1. It is attached to the question view only on a full invalidate
     * (bit 0x10).
     */
    public final View.OnFocusChangeListener questionViewAndroidViewViewOnFocusChangeListener;

    public long dirtyFlags = -1L;

    public CurrencyQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes or id map, the 2 slots come only from tagged views: 0 is the root
        // layout and 1 is the question view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    public CurrencyQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CurrencyQuestionView) bindings[1]
        );
        this.questionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first full bind can attach it.
        questionViewAndroidViewViewOnFocusChangeListener = new FocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChanged(FormField Field, int fieldId) {
        // Returning true schedules a rebind. Property ids other than 0, 181 and 270 return false
        // and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        // 181: error property id
        else if (fieldId == 181) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        // 270: label property id
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own overlaps every mask in executeBindings, so all five setters run.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 307 or 379, so callers can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        // 307: field variable id, 379: presenter variable id
        if (307 == variableId) {
            setField((FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setField(@Nullable FormField Field) {
        // Moves the change registration from the old field to the new one before storing it. A
        // null field just drops the old registration.
        updateRegistration(0, Field);
        this.field = Field;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable FormPresenter Presenter) {
        // The presenter is not observed; bit 0x2 only reapplies it as the text-changed listener.
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField field = this.field;
        String fieldError = null;
        String fieldLabel = null;
        FormPresenter presenter = this.presenter;

        // 0x1d covers the field, error, label and invalidate bits. For example, a label change
        // sets 0x8, so only the 0x19 read and setQuestion run.
        if ((dirtyFlags & 0x1dL) != 0) {
                if ((dirtyFlags & 0x15L) != 0 && field != null) {
                    fieldError = field.getError();
                }
                if ((dirtyFlags & 0x19L) != 0 && field != null) {
                    fieldLabel = field.getLabel();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null field, the error and label stay null and are still passed to the view.
            this.questionView.setError(fieldError);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only field replacement or invalidation rebinds the field object itself; a property
            // change does not.
            this.questionView.setJsBinding(field);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.questionView.setOnFocusChangeListener(questionViewAndroidViewViewOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.questionView.setQuestion(fieldLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.questionView.setTextChangedListener(presenter);
        }
    }

    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        FormField field = this.field;
        boolean presenterJavaLangObjectNull = false;
        FormPresenter presenter = this.presenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onFocusChangeNumber(callbackArg_0, callbackArg_1, field, questionView);
        }
    }
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): presenter
        flag 2 (0x4L): field error
        flag 3 (0x8L): field label
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
