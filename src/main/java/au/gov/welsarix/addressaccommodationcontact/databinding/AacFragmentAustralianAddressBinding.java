package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.res.BindingIds;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import shared.mobile.core.ui.inputs.DateInputModel;

/**
 * Binding of layout/aac_fragment_australian_address and layout/aac_fragment_overseas_address
 * (variable "viewObservable", the address entry screens' observable): the label, text (written
 * only when the flow's value differs from what is shown) and error of the street address
 * (binding_1..3), second address line (binding_4..6), town or suburb (binding_7..9) and postcode
 * (binding_10..12) fields, Next (binding_13) and Cancel (binding_14). The state or country
 * drop-down is bound by the observable. Also of layout/aac_fragment_amount_frequency (the amount and how
 * often screens): the first field only, its instructional text (binding_15) and the buttons.
 * Also of layout/aac_fragment_who_you_are_living_with (the first two fields and the buttons) and
 * layout/aac_fragment_text_input (the first field and the buttons), and of the other text field
 * screens' layouts (sharer's age, net amount, employment details, rehabilitation or labour market
 * programme): their fields in order, and their dates (binding_16, binding_17; a tap opens the picker).
 */
public class AacFragmentAustralianAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView[] labels = new TextView[4];
    public final EditText[] inputs = new EditText[4];
    public final TextView[] errors = new TextView[4];
    public final Button next;
    public final Button cancel;
    @Nullable
    public final TextView instructionalText;
    public final TextView[] dates = new TextView[2];
    @Nullable
    private AbstractAacViewObservable mViewObservable;
    private boolean mDirty;

    public AacFragmentAustralianAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AacFragmentAustralianAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9);
        for (int field = 0; field < 4; field++) {
            this.labels[field] = (TextView) bindings[1 + 3 * field];
            this.inputs[field] = (EditText) bindings[2 + 3 * field];
            this.errors[field] = (TextView) bindings[3 + 3 * field];
        }
        this.next = (Button) bindings[13];
        this.cancel = (Button) bindings[14];
        this.instructionalText = (TextView) bindings[15];
        this.dates[0] = (TextView) bindings[16];
        this.dates[1] = (TextView) bindings[17];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable AbstractAacViewObservable viewObservable) {
        mViewObservable = viewObservable;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            setViewObservable((AbstractAacViewObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AbstractAacViewObservable observable = mViewObservable;
        TextFieldModel[] fields = java.util.Arrays.copyOf(AacBindings.fieldsOf(observable), 4);
        for (int field = 0; field < 4; field++) {
            TextFieldModel model = fields[field];
            if (labels[field] == null) {
                continue;
            }
            updateRegistration(field, model);
            labels[field].setText(model != null ? model.getLabel() : null);
            String value = model != null ? model.getValue() : null;
            if (value != null && !value.equals(inputs[field].getText().toString())) {
                inputs[field].setText(value);
            }
            errors[field].setText(model != null ? model.getError() : "");
            errors[field].setVisibility(model != null && model.isErrorVisible() ? View.VISIBLE : View.GONE);
        }
        ButtonModel nextButton = observable != null ? observable.getNextButton() : null;
        updateRegistration(4, nextButton);
        ButtonModel cancelButton = observable != null ? observable.getCancelButton() : null;
        updateRegistration(5, cancelButton);
        AacBindings.bindButton(next, nextButton);
        AacBindings.bindButton(cancel, cancelButton);
        DateInputModel[] pickers = java.util.Arrays.copyOf(AacBindings.datesOf(observable), 2);
        for (int date = 0; date < 2; date++) {
            DateInputModel picker = pickers[date];
            if (dates[date] == null) {
                continue;
            }
            updateRegistration(7 + date, picker);
            dates[date].setText(picker != null ? picker.getValue() : null);
            dates[date].setOnClickListener(picker != null ? v -> picker.pickDate() : null);
        }
        if (instructionalText != null) {
            DhsLabelObservable instruction = fields[0] != null ? fields[0].getInstructionalText() : null;
            updateRegistration(6, instruction);
            instructionalText.setText(instruction != null ? instruction.getLabel() : null);
            instructionalText.setVisibility(instruction != null ? instruction.getVisibility() : View.GONE);
        }
    }
}
