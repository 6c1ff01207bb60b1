/*
 * Binds one segmented-choice question of a form to its FormField and FormPresenter. The field is
 * observed in local slot 0, so a change to its options, label, error or value sets that
 * attribute's dirty bit. executeBindings then redraws only those parts of the
 * SegmentedQuestionView, while replacing the field sets 0x1 and redraws all four. The presenter is
 * not drawn at all. A SegmentedChoiceListener made in the constructor is attached on the first
 * full rebind and calls handleChoice, which gives the chosen item to the presenter along with the
 * root container and the current field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.SegmentedChoiceListener;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.widgets.segmentedque.SegmentedQuestionView;

import java.util.List;

public class SegmentedQuestionBinding extends ReviewFormBinding2 implements SegmentedChoiceListener.SegmentedChoiceHandler  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 field, 0x2 presenter, 0x4 options, 0x8 label, 0x10 error, 0x20 value, 0x40 full rebind
    public long mDirtyFlags = -1L;
    public final SegmentedQuestionView questionView;
    @Nullable
    public final SegmentedQuestionView.SegmentedQuestionListener questionListener;

    public SegmentedQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root constraint layout, passed to the superclass as formContainer, and
        // 1 the question view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentedQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the FormField registration made in setField.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            );
        this.formContainer.setTag(null);
        this.questionView = (SegmentedQuestionView) bindings[1];
        this.questionView.setTag(null);
        setRootTag(root);
        // listeners
        questionListener = new SegmentedChoiceListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone requests a full rebind, and every block mask in executeBindings
                // includes it.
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
        // Ids 307 and 379 select the field and the presenter; any other id returns false.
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
        // Registering before storing moves observation from the old field to the new one; a null
        // field just drops the old registration.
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
            // No block mask includes bit 0x2, so no view is rewritten. handleChoice reads the
            // presenter when a choice is made.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registration, the FormField.
            case 0 :
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeField(FormField Field, int fieldId) {
        // fieldId 0 means the whole field changed and sets 0x1, which every block mask includes.
        // Each of the other ids sets the single bit of one attribute.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 335) {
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
        else if (fieldId == 181) {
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // schedule a new one rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldInvalidMessage = null;
        FormField field = formField;
        List fieldOptions = null;
        String fieldLabel = null;
        String fieldValue = null;

        // 0x45 is full rebind plus options plus field. For example, a change reported with id 335
        // sets only 0x4, so only this block runs and the label, error and value stay as they are.
        if ((dirtyFlags & 0x45L) != 0) {
                // A null field sends null to each setter below, clearing that part of the view.
                if (field != null) {
                    // read field.options
                    fieldOptions = field.getOptions();
                }

                questionView.setOptions(fieldOptions);
        }
        // 0x49 is full rebind plus label plus field.
        if ((dirtyFlags & 0x49L) != 0) {
                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                }

                questionView.setQuestionText(fieldLabel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is fixed, so it is attached only on a full rebind.
            this.questionView.setListener(questionListener);
        }
        // 0x51 is full rebind plus error plus field.
        if ((dirtyFlags & 0x51L) != 0) {
                if (field != null) {
                    // read field.error
                    fieldInvalidMessage = field.getError();
                }

                questionView.setErrorText(fieldInvalidMessage);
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
    public final void handleChoice(int position, @Nullable String item) {
        // localize variables for thread safety
        FormField localField = formField;
        FormPresenter localPresenter = formPresenter;
        // formPresenter != null
        boolean formPresenterJavaLangObjectNull = false;

        // A null presenter drops the choice. The field may be null and is passed as it is.
        formPresenterJavaLangObjectNull = (localPresenter) != (null);
        if (formPresenterJavaLangObjectNull) {

            localPresenter.onItemSelected(formContainer, localField, item);
        }
    }
}
