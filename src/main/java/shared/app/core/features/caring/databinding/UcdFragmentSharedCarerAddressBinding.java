package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.shared.core.lib.caring.view.form.SpinnerViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.sharedcarer.SharedCarerViewObservable;

/**
 * Binding of layout/ucd_fragment_shared_carer_address: address lines one and two, town or suburb
 * (binding_1 to binding_3), state or territory (binding_4), postcode (binding_5), next (binding_6)
 * and cancel (binding_7).
 */
public class UcdFragmentSharedCarerAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final EditText addressLine1;
    public final EditText addressLine2;
    public final EditText townSuburb;
    public final Spinner stateOrTerritory;
    public final EditText postcode;
    public final Button next;
    public final Button cancel;
    @Nullable
    private SharedCarerViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentSharedCarerAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UcdFragmentSharedCarerAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8);
        this.addressLine1 = (EditText) bindings[1];
        this.addressLine2 = (EditText) bindings[2];
        this.townSuburb = (EditText) bindings[3];
        this.stateOrTerritory = (Spinner) bindings[4];
        this.postcode = (EditText) bindings[5];
        this.next = (Button) bindings[6];
        this.cancel = (Button) bindings[7];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (SharedCarerViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        SharedCarerViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        SpinnerViewModel spinner = data.getStateOrTerritoryIndexOptionsList();
        updateRegistration(1, spinner);
        updateRegistration(2, data.getAddressLine1TextInput());
        updateRegistration(3, data.getAddressLine2TextInput());
        updateRegistration(4, data.getTownSuburbTextInput());
        updateRegistration(5, data.getPostcodeTextInput());
        updateRegistration(6, data.getNextCancelButton().getNextButton());
        updateRegistration(7, data.getNextCancelButton().getCancelButton());
        bindText(addressLine1, data.getAddressLine1TextInput());
        bindText(addressLine2, data.getAddressLine2TextInput());
        bindText(townSuburb, data.getTownSuburbTextInput());
        UcdFragmentDaysPerWeekQuestionBinding.bindSpinner(stateOrTerritory, spinner);
        bindText(postcode, data.getPostcodeTextInput());
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

    /** The script's value, unless the field already shows it. */
    private static void bindText(EditText view, TextFieldModel input) {
        String value = input.getValue() == null ? "" : input.getValue();
        if (!value.equals(view.getText().toString())) {
            view.setText(value);
        }
        view.setInputType(input.getInputType());
    }
}
