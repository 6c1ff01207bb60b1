/*
 * Binds a FormField to a SegmentedQuestionView and sends the user's choice to a FormPresenter.
 * setFormField registers the field as observed local field 0, so its property notifications arrive
 * in onFormFieldChanged, which maps each property id to a dirty bit. executeBindings then re-reads
 * only the properties whose bits are set and pushes options, error, label and value into the view.
 * The presenter is read only in handleChoice, which the listener created in the constructor
 * triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.CcrSegmentedChoiceListener;
import au.gov.welsarix.elvinor.expressplus.services.ccr.widgets.segmentedque.SegmentedQuestionView;

import java.util.List;

public class SegmentedQuestionBinding3 extends CcrFormLayoutBinding implements CcrSegmentedChoiceListener.CcrSegmentedChoiceHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final SegmentedQuestionView mboundView1;
    public final SegmentedQuestionView.SegmentedQuestionListener mCallback1;
    public long mDirtyFlags = -1;

    public SegmentedQuestionBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SegmentedQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count; slot 0, the ConstraintLayout root, becomes the
        // parent's root field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        this.mboundView1 = (SegmentedQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.listeners.CcrSegmentedChoiceListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 form field replaced or wholly changed, 0x2 presenter, 0x4 options,
                // 0x8 error, 0x10 label, 0x20 value, 0x40 full rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setFormField((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFormFieldChanged((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFormFieldChanged(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField object, int fieldId) {
        // Each property id sets just its own bit, so a label change (270), for example, leads to
        // only setQuestionText on the next pass; ids not listed return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // options
            case 335: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // error
            case 181: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // label
            case 270: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // value
            case 539: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public void setFormField(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField FormField) {
        // Registering before storing moves observation from any previous field to this one; null
        // leaves local field 0 unobserved.
        updateRegistration(0, FormField);
        this.mFormField = FormField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter Presenter) {
        this.mFormPresenter = Presenter;
        // Bit 0x2 is in none of the view masks, since the presenter is used at choice time rather
        // than bound to a view.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField formField = mFormField;
        java.lang.String formFieldError = null;
        java.lang.String formFieldLabel = null;
        List formFieldOptions = null;
        java.lang.String formFieldValue = null;

        // 0x7d is every bit except the presenter bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Each mask is 0x40 | 0x1 plus one property bit, here 0x8. For example, when the error
            // changes, flags are 0x8, so 0x8 & 0x49 is nonzero and only the error text is re-read;
            // with a null field every value stays null and is passed to the view as null.
            if ((dirtyFlags & 0x49L) != 0) {
                if (formField != null) {
                    formFieldError = formField.getError();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (formField != null) {
                    formFieldLabel = formField.getLabel();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (formField != null) {
                    formFieldValue = formField.getValue();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (formField != null) {
                    formFieldOptions = formField.getOptions();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView1.setOptions(formFieldOptions);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView1.setErrorText(formFieldError);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setQuestionText(formFieldLabel);
        }
        // The listener is attached only on a full rebind, as mCallback1 never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setValue(formFieldValue);
        }
    }

    @Override
    public final void handleChoice(int pos, String value) {
        au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter presenter = mFormPresenter;
        boolean presenterJavaLangObjectNull = false;
        au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField formField = mFormField;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemSelected(this.root, formField, value);
        }
    }
}
