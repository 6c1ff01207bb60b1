/*
 * Binds a two-button yes/no question of a form to its FormField and FormPresenter. The field is
 * observed in local slot 0, and each change to its error, label, options or value sets one dirty
 * bit. executeBindings then rewrites only the matching part of the YesNoQuestionView, while a
 * field replacement (0x1) or a full rebind (0x40) rewrites all of them. The first two option
 * strings become the left and right button texts. A choice made on the view comes back through the
 * CcrYesNoChoiceListener into handleChoice, which passes the boolean answer to the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.CcrYesNoChoiceListener;
import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.yesnoque.YesNoQuestionView;

import java.util.List;

public class YesNoQuestionBinding extends CcrFormBinding2 implements CcrYesNoChoiceListener.CcrYesNoChoiceHandler  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 field, 0x2 presenter, 0x4 error, 0x8 label, 0x10 options, 0x20 value, 0x40 full rebind
    public long mDirtyFlags = -1L;
    public final YesNoQuestionView questionView;
    @Nullable
    public final YesNoQuestionView.YesNoListener yesNoListener;

    public YesNoQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root constraint layout, handed to the superclass as formContainer, and
        // 1 the question view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public YesNoQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the FormField registration made in setField.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            );
        this.formContainer.setTag(null);
        this.questionView = (YesNoQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // listeners
        yesNoListener = new CcrYesNoChoiceListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks a full rebind and is in every block mask below.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 307 is the field and 379 the presenter; other ids return false.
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
        // Moves observation to the new field before storing it, so changes to the old field no
        // longer trigger rebinds.
        updateRegistration(0, Field);
        this.formField = Field;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable FormPresenter Presenter) {
        this.formPresenter = Presenter;
        synchronized(this) {
            // No block mask includes 0x2, so a presenter change writes to no view. handleChoice
            // reads the current presenter instead.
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
        // Maps each reported property id to its bit: 0 whole field 0x1, 181 error 0x4, 270 label
        // 0x8, 335 options 0x10, 539 value 0x20. Unknown ids return false.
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
        else if (fieldId == 335) {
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
            // The flags are copied and cleared under the lock, so changes made during the pass
            // start another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldInvalidMessage = null;
        FormField field = formField;
        List<String> fieldOptions = null;
        String fieldLabel = null;
        String fieldValue = null;
        String optionsGetOne = null;
        String optionsGetZero = null;

        // 0x45 is full rebind plus error plus field.
        if ((dirtyFlags & 0x45L) != 0) {
                if (field != null) {
                    // read field.error
                    fieldInvalidMessage = field.getError();
                }

                questionView.setError(fieldInvalidMessage);
        }
        // 0x51 is full rebind plus options plus field. The strings are read here and applied
        // further down under the same mask.
        if ((dirtyFlags & 0x51L) != 0) {
                if (field != null) {
                    // read field.options
                    fieldOptions = field.getOptions();
                }

                // A non-null options list must hold at least two entries, or get(1) throws
                // IndexOutOfBoundsException. For example, options [Yes, No] give a left text of
                // Yes and a right text of No.
                if (fieldOptions != null) {
                    // read field.options.get(0)
                    optionsGetZero = fieldOptions.get(0);
                    // read field.options.get(1)
                    optionsGetOne = fieldOptions.get(1);
                }
        }
        // 0x49 is full rebind plus label plus field.
        if ((dirtyFlags & 0x49L) != 0) {
                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                }

                questionView.setQuestion(fieldLabel);
        }
        // A null field or null options leave both strings null, which clears both button texts.
        if ((dirtyFlags & 0x51L) != 0) {
                questionView.setLeftButtonText(optionsGetZero);
                questionView.setRightButtonText(optionsGetOne);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.questionView.setYesNoListener(yesNoListener);
        }
        // 0x61 is full rebind plus value plus field.
        if ((dirtyFlags & 0x61L) != 0) {
                if (field != null) {
                    // read field.value
                    fieldValue = field.getValue();
                }

                questionView.setValue(fieldValue);
        }
    }

    @Override
    public final void handleChoice(int position, boolean item) {
        // localize variables for thread safety
        FormField localField = formField;
        FormPresenter localPresenter = formPresenter;
        // formPresenter != null
        boolean formPresenterJavaLangObjectNull = false;

        // A null presenter drops the choice. Otherwise the presenter gets the root container, the
        // current field and the boolean answer.
        formPresenterJavaLangObjectNull = (localPresenter) != (null);
        if (formPresenterJavaLangObjectNull) {

            localPresenter.onItemSelected(formContainer, localField, item);
        }
    }
}
