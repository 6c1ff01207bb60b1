/*
 * Binds a FormField and a FormPresenter to a single DateQuestionView. setField registers the field
 * as observed local field 0, so its property changes reach onChangeField and set dirty bits, while
 * setPresenter only records the presenter. executeBindings then reads the field's error and label
 * for whichever bits are set and pushes them, the field itself and the presenter onto the view.
 * The bits are 0x1 field, 0x2 presenter, 0x4 and 0x8 single field properties, and 0x10 full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.dateque.DateQuestionView;

public class DateQuestionBinding extends FormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final DateQuestionView dateQuestion;
    
    public long mDirtyFlags = -1;

    public DateQuestionBinding(DataBindingComponent binding, View container) {
        // One view is collected: data[0] is the date question view, which is also the root.
        this(binding, container, mapBindings(binding, container, 1, sIncludes, sViewsWithIds));
    }

    public DateQuestionBinding(DataBindingComponent binding, View container, Object[] data) {
        // The 1 is the number of observed local fields, here the FormField.
        super(binding, container, 1);
        this.dateQuestion = (DateQuestionView) data[0];
        this.dateQuestion.setTag(null);
        setRootTag(container);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so the first pass sets error, label, field and listener.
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
        // Ids 307 and 379 select field and presenter; any other id returns false.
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
        // fieldId 0 sets 0x1 and refreshes everything tied to the field. 181 sets 0x4, found only
        // in the error mask 0x15, and 270 sets 0x8, found only in the label mask 0x19.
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
        // The presenter is not observed; replacing it only sets 0x2 and requests a rebind.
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
            // Snapshot and reset under the lock, so bits set while binding trigger a fresh pass.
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

            this.dateQuestion.setError(viewModelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The field object is re-sent only when it was replaced or everything was invalidated,
            // not on a single property change.
            this.dateQuestion.setJsBinding(Field);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.dateQuestion.setQuestion(viewModelLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Example: setPresenter alone leaves dirtyFlags at 0x2. 0x2 & 0x12 is nonzero, so only
            // this call runs, and the error, label and field branches are skipped.
            this.dateQuestion.setTextChangedListener(Presenter);
        }
    }
}
