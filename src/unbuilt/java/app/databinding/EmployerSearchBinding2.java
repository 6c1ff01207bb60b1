/*
 * Two-way binds an EmployerSearchModel to a radio group that picks the search type and a text
 * field that holds the search value. setModel observes the model as local field 0, and
 * onChangeModel turns its property changes into dirty bits. executeBindings pushes the selected
 * option, the type-dependent hint and length limit, the value and the error onto the views. In the
 * other direction, the two inverse listeners, installed once on full invalidation, copy the
 * group's selection and the field's text back into the model when the user changes them.
 * mDirtyFlags is shared by these methods and guarded by the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters2;
import app.adapters.ContentBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup;
import au.gov.welsarix.elvinor.expressplus.services.res.employersearch.EmployerSearchModel;

public class EmployerSearchBinding2 extends EmployerSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout container;
    public final LinearRadioGroup typeGroup;
    public final EditText valueField;
    
    /**
     * The bits are 0x1 whole model, 0x2 selected option, 0x4 type, 0x8 value, 0x10 error and 0x20
     * full invalidation. The constructor replaces this initial value through invalidateAll.
     */
    public long mDirtyFlags = -1;

    public EmployerSearchBinding2(DataBindingComponent binding, View container) {
        // Three views are collected: data[0] is the root layout, data[1] the radio group and
        // data[2] the value field.
        this(binding, container, mapBindings(binding, container, 3, sIncludes, sViewsWithIds));
    }

    public EmployerSearchBinding2(DataBindingComponent binding, View container, Object[] data) {
        super(binding, container, 1);
        this.container = (LinearLayout) data[0];
        this.container.setTag(null);
        this.typeGroup = (LinearRadioGroup) data[1];
        this.typeGroup.setTag(null);
        this.valueField = (EditText) data[2];
        this.valueField.setTag(null);
        // Here container is the constructor parameter, the root view, because it shadows the field
        // of the same name.
        setRootTag(container);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every read mask, and it alone gates the one-time setup of the listeners
            // and radio values.
            mDirtyFlags = 0x20L;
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
        if (307 == variableId) {
            setModel((EmployerSearchModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EmployerSearchModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(EmployerSearchModel Model, int fieldId) {
        // Each known property id sets one bit: 537 sets 0x2, 536 sets 0x4, 539 sets 0x8 and 181
        // sets 0x10. Id 0 (whole object) sets 0x1, which every read mask contains. Other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 537) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Inverse side of the radio group: reads the chosen value from the view and writes it into the
     * model as the selected option. While no model is set it does nothing.
     */
    public InverseBindingListener errorInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String traceLevel = BindingAdapters2.getSelectedValue(typeGroup);
            
            EmployerSearchModel _value = employerSearchModel;
            if ((_value != null ? 1 : 0) != 0) {
                _value.setSelectedOption(traceLevel);
            }
        }
    };
    
    /**
     * Inverse side of the text field: each text change is copied into the model's value, and it is
     * skipped when there is no model.
     */
    public InverseBindingListener valueInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String traceLevel = TextViewBindingAdapter.getTextString(valueField);
            
            EmployerSearchModel _value = employerSearchModel;
            if ((_value != null ? 1 : 0) != 0) {
                _value.setValue(traceLevel);
            }
        }
    };
    
    public void setModel(EmployerSearchModel Model) {
        // Moves observation to the new model before storing it, so only that model's changes set
        // bits from now on.
        updateRegistration(0, Model);
        this.employerSearchModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock, so changes made while binding schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelError = null;
        EmployerSearchModel Model = employerSearchModel;
        boolean viewModelTypeABN = false;
        String viewModelTypeValue = null;
        String viewModelValueValue = null;
        EmployerSearchModel.Type viewModelType = null;
        int typeFieldLengthFilter = 0;
        String viewModelTypeString = null;
        java.lang.String[] viewModelTypeValues = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (Model != null) {
                        // read viewModel.Error
                        viewModelError = Model.getError();
                    }
            }
            // The type drives both the hint and the length limit, so both are recomputed together
            // under mask 0x25.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (Model != null) {
                        // read viewModel.Type
                        viewModelType = Model.getSelectedType();
                    }


                    if (viewModelType != null) {
                        // read viewModel.Type.DisplayText
                        viewModelTypeValue = viewModelType.getDisplayText();
                    }


                    // read viewModel.Type == ABN
                    viewModelTypeABN = (viewModelType) == (EmployerSearchModel.Type.ABN);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelTypeABN) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.Type == ABN ? 14 : 100
                    typeFieldLengthFilter = ((viewModelTypeABN) ? (14) : (100));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (Model != null) {
                        // read viewModelValue
                        viewModelValueValue = Model.getValue();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (Model != null) {
                        // read viewModel.Type.string
                        viewModelTypeString = Model.getSelectedOption();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The list of type values does not depend on the model, so it is read only on full
            // invalidation.
            viewModelTypeValues = EmployerSearchModel.Type.getValues();
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Runs for 0x1, 0x2 or 0x20 and pushes the model's selected option string to the
            // group; with no model that string is null.
            BindingAdapters2.setSelectedValue(this.typeGroup, viewModelTypeString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and radio options are installed only on full invalidation; later passes
            // that carry only model bits leave them in place.
            BindingAdapters2.setSelectedValueListener(this.typeGroup
            , errorInverseListener);
            this.typeGroup.setValues(viewModelTypeValues);
            TextViewBindingAdapter.setTextWatcher(this.valueField
            , (TextViewBindingAdapter.BeforeTextChanged) null
            , (TextViewBindingAdapter.OnTextChanged) null
            , (TextViewBindingAdapter.AfterTextChanged) null
            , valueInverseListener);
        }
        // Example: the model reports fieldId 536, so dirtyFlags is 0x4. 0x4 & 0x25 is nonzero, so
        // the field gets a limit of 14 characters for ABN or 100 otherwise, and the type's display
        // text as its hint. 0x4 & 0x23, 0x29 and 0x31 are all zero, so the selection, text and
        // error stay as they were. With no model or no type the comparison is false, giving a
        // limit of 100 and a null hint.
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.valueField, typeFieldLengthFilter);
            this.valueField.setHint(viewModelTypeValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so text
            // fed back by valueInverseListener does not reset what the user is typing.
            TextViewBindingAdapter.setText(this.valueField, viewModelValueValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The error is shown on the value field, not on the radio group.
            ContentBindingAdapter.setError(this.valueField, viewModelError);
        }
    }
}
