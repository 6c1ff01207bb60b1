/*
 * Binds a pay details screen: two label texts read from LiveData, plus three included layouts that
 * receive a text field model, a date picker model and the observable itself. setObservable stores
 * the observable and sets 0x40. executeBindings then reads each model, re-registers observation at
 * local field ids 0, 1, 2 and 5, and pushes the values into the label views and included bindings.
 * Later changes to those observed values come back through onFieldChange as single dirty bits, so
 * only the affected target is refreshed. The included bindings are invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.paydetails.PayDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PayDetailsBinding2 extends PayDetailsBinding {

    /**
     * Seven binding slots; the static block below declares which of them are included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sparseIncludes;
    // One bit per observed field, 0x40 for the observable and 0x80 for a full rebind.
    public long mDirtyFlags = -1L;
    public final LinearLayout container;
    public final NextCancelAbstractBinding mboundView1;
    public final DhsTextView mboundView2;
    public final DhsTextView mboundView3;

    static {
        // The three included layouts sit inside the view at index 1 and receive binding indexes 4,
        // 5 and 6, in the same order as the names and layout ids.
        includes.setIncludes(1,
                new String[]{"dhs_text_field_dollar_icon", "dhs_date_picker", "rei_view_next_cancel_buttons"},
                new int[]{4, 5, 6},
                new int[]{
                        R.layout.dhs_text_field_dollar_icon, R.layout.dhs_date_picker, R.layout.rei_view_next_cancel_buttons
                }
        );
        sparseIncludes = null;
    }

    public PayDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 is the scroll view, 1 the container, 2 and 3 the two label views, and 4 to 6
        // the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sparseIncludes));
    }

    public PayDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local field ids, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
                , (DhsTextFieldDollarIconBinding) bindings[4]
                , (AmountInputBinding) bindings[5]
                , (ScrollView) bindings[0]
        );
        // Marking included bindings as contained routes their rebind requests through this
        // binding.
        setContainedBinding(this.summaryBinding);
        setContainedBinding(this.actionsBinding);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.mboundView1 = (NextCancelAbstractBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (DhsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (DhsTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so the first pass binds all
                // targets. The included bindings are invalidated too, since this pass runs them.
                mDirtyFlags = 0x80L;
        }
        summaryBinding.invalidateAll();
        actionsBinding.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts here, because this binding's executeBindings
        // is what runs them.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (actionsBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 307 :
                setObservable((PayDetailsViewObservable) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one handler that sets a single bit: 0 to 0x1, 1 to 0x2, 2 to
        // 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20. Each handler acts only on field id 0.
        switch (localFieldId) {
            case 0 :
                return onTextFieldChanged((TextFieldModel) object, fieldId);
            case 1 :
                return onSecondLiveChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onFirstLiveChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onDatePickerChanged((AmountInputBinding) object, fieldId);
            case 4 :
                return onButtonBarChanged((DhsTextFieldDollarIconBinding) object, fieldId);
            case 5 :
                return onDollarFieldChanged((DatePickerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onButtonBarChanged(DhsTextFieldDollarIconBinding ButtonBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDatePickerChanged(AmountInputBinding DatePickerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextFieldModel TextFieldModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDollarFieldChanged(DatePickerModel DatePickerModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFirstLiveChanged(LiveData<String> FirstLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondLiveChanged(LiveData<String> SecondLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        summaryBinding.setLifecycleOwner(owner);
        actionsBinding.setLifecycleOwner(owner);
        mboundView1.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PayDetailsViewObservable payDetails = mPayDetails;
        TextFieldModel payDetailsTextField = null;
        String payDetailsSecondLabelValue = null;
        DatePickerModel payDetailsDatePicker = null;
        String payDetailsFirstLabelValue = null;

        // Example: a new first-label value sets 0x4; 0x4 & 0xc4 is nonzero, so only that LiveData
        // is read again and mboundView2 updated. Masks 0xc1, 0xc2 and 0xe0 all give 0.
        if ((dirtyFlags & 0xe7L) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (payDetails != null) {
                        // read payDetails.getTextFieldModel()
                        payDetailsTextField = payDetails.getTextFieldModel();
                    }
                    // Registration runs even when the model is null, which drops observation of
                    // the previous model so it can no longer set bits.
                    updateRegistration(0, payDetailsTextField);
                    }
                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<String> payDetailsSecondLabel = null;
                    if (payDetails != null) {
                        // read payDetails.getSecondLabelText()
                        payDetailsSecondLabel = payDetails.getSecondLabelText();
                    }
                    // The LiveData is observed before it is read, so later value changes set 0x2;
                    // getValue may still return null.
                    updateLiveDataRegistration(1, payDetailsSecondLabel);
                    if (payDetailsSecondLabel != null) {
                        payDetailsSecondLabelValue = payDetailsSecondLabel.getValue();
                    }
                    }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<String> payDetailsFirstLabel = null;
                    if (payDetails != null) {
                        // read payDetails.getFirstLabelText()
                        payDetailsFirstLabel = payDetails.getFirstLabelText();
                    }
                    updateLiveDataRegistration(2, payDetailsFirstLabel);
                    if (payDetailsFirstLabel != null) {
                        payDetailsFirstLabelValue = payDetailsFirstLabel.getValue();
                    }
                    }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (payDetails != null) {
                        // read payDetails.getDatePickerModel()
                        payDetailsDatePicker = payDetails.getDatePickerModel();
                    }
                    updateRegistration(5, payDetailsDatePicker);
                    }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.summaryBinding.setModel(payDetailsTextField);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.actionsBinding.setModel(payDetailsDatePicker);
        }
        // The observable itself goes to the included buttons binding only when it is replaced or a
        // full rebind is requested.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView1.setObservable(payDetails);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // read payDetails.getFirstLabelText().getValue()
            TextViewBindingAdapter.setText(this.mboundView2, payDetailsFirstLabelValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // read payDetails.getSecondLabelText().getValue()
            TextViewBindingAdapter.setText(this.mboundView3, payDetailsSecondLabelValue);
        }

        // Included bindings run last, after their models were set above, so they apply the new
        // values in this same pass.
        executeBindingsOn(summaryBinding);
        executeBindingsOn(actionsBinding);
        executeBindingsOn(mboundView1);
    }

    public void setObservable(PayDetailsViewObservable Observable) {
        // The observable itself is not registered for notifications; only the models and LiveData
        // read from it are, in executeBindings.
        this.mPayDetails = Observable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
}
