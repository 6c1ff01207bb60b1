/*
 * Drives one SegmentedQuestionView from a FormField and passes the user's pick on to a
 * FormFieldListener. setFormField registers the field under local id 0, so its property changes
 * reach onFormFieldChanged and set dirty bits. executeBindings pushes options, question text,
 * error and value to the view for whichever bits it finds. The choice callback is a
 * PraoSegmentedChoiceListener built in the constructor with this binding as its handler. It is
 * attached to the view only on a full invalidation and calls back into handlePraoSegmentedChoice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.prao.widgets.segmentedque.SegmentedQuestionView;
import app.model3.FormFieldListener;
import app.listeners.PraoSegmentedChoiceListener;
import app.listeners.PraoSegmentedChoiceListener.PraoSegmentedChoiceHandler;

import java.util.List;

/**
 * Binds a FormField to one SegmentedQuestionView and reports choices back through handlePraoSegmentedChoice.
 * Dirty bits: 0x1 form field replaced, 0x2 listener replaced, 0x4, 0x8, 0x10 and 0x20 for form
 * field fields 335, 270, 181 and 539, and 0x40 full invalidation.
 */
public class SegmentedQuestionBinding2 extends FormFieldBinding8 implements PraoSegmentedChoiceHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Built once per binding, so the view keeps the same callback object across rebinds.
     */
    @Nullable
    public final SegmentedQuestionView.ChoiceListener mCallback1;

    @NonNull
    public final SegmentedQuestionView mboundView1;

    public long mDirtyFlags = -1L;

    public SegmentedQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public SegmentedQuestionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        super(
                bindingComponent,
                view,
                1, (ConstraintLayout) objects[0]);
        // rootLayout is the superclass field filled from objects[0].
        rootLayout.setTag(null);
        mboundView1 = (SegmentedQuestionView)objects[1];
        mboundView1.setTag(null);
        setRootTag(view);
        // Created after the views are mapped and before invalidateAll, because that first pass
        // hands it to the view under bit 0x40.
        mCallback1 = new PraoSegmentedChoiceListener(this, 1);
        invalidateAll();
    }

    public void setFormField(@Nullable FormField formField) {
        updateRegistration(0, formField);
        this.formField = formField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setOptionsListener(@Nullable FormFieldListener optionsListener) {
        // The listener is stored but not registered for notifications. It is read only when a
        // choice arrives, so no view write depends on bit 0x2, and a pass with only 0x2 set writes
        // nothing.
        this.formFieldState = optionsListener;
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
                return onFormFieldChanged((FormField) object, fieldId);
        }
        return false;
    }

    public final boolean onFormFieldChanged(FormField FormField, int fieldId) {
        // Property id 0 marks the whole field changed, so it shares bit 0x1 with replacement and
        // refreshes all four view inputs.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        List formFieldOptions = null;
        java.lang.String formFieldError = null;
        FormField formField = this.formField;
        java.lang.String formFieldLabel = null;
        java.lang.String formFieldValue = null;

        // 0x7d is every bit except 0x2, so a listener change alone skips all getters.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each mask is 0x40 | 0x1 plus one property bit; for example, 0x45 = 0x40 | 0x4 | 0x1
            // for the options, tied to property 335. A null FormField leaves all four values null,
            // and nulls are what reach the view.
            if ((dirtyFlags & 0x45L) != 0) {
                if (formField != null) {
                    // read formField.options
                    formFieldOptions = formField.getOptions();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (formField != null) {
                    // read formField.error
                    formFieldError = formField.getError();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (formField != null) {
                    // read formField.label
                    formFieldLabel = formField.getLabel();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (formField != null) {
                    // read formField.value
                    formFieldValue = formField.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView1.setOptions(formFieldOptions);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView1.setQuestionText(formFieldLabel);
        }
        // Bit 0x40 is set only by invalidateAll. The callback is therefore attached on the first
        // pass and on each later full invalidation, never on a data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setErrorText(formFieldError);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setValue(formFieldValue);
        }
    }

    @Override
    public final void handlePraoSegmentedChoice(int valueId, java.lang.String value) {
        // Both fields are read at call time, so a listener set after binding takes effect at once
        // without a rebind.
        final FormField formField = this.formField;
        final FormFieldListener formFieldState = this.formFieldState;
        boolean _formFieldStateNotNull = (formFieldState != null) ? true : false;

        // With no listener the choice is dropped. Otherwise the root layout, the current FormField
        // (which may be null) and the chosen string are passed on.
        if(_formFieldStateNotNull) {
            formFieldState.onFieldTextChanged(rootLayout, formField, value);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every write mask includes it, so one pass refreshes all
                // view inputs and reattaches the callback.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 307 sets the form field and 379 the listener; any other id returns false.
            if (307 == variableId) {
                setFormField((FormField) variable);
            }
            else if (379 == variableId) {
                setOptionsListener((FormFieldListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
