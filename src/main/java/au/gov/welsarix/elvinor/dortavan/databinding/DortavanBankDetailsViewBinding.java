package au.gov.welsarix.elvinor.dortavan.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.shared.core.feature.dortavan.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanEntryPresentationModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView;

/**
 * Binding of dortavan_bank_details_view: the payment type message (binding_1), the payments to
 * link when there are several (binding_8, the entry model's selector, with its error, binding_9) and
 * the three bank account fields, each shown from the entry model with its error, and each edit written back to it.
 */
public class DortavanBankDetailsViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.til_account_name, 2);
        sViewsWithIds.put(R.id.et_account_name, 3);
        sViewsWithIds.put(R.id.til_bsb_number, 4);
        sViewsWithIds.put(R.id.et_bsb_number, 5);
        sViewsWithIds.put(R.id.til_account_number, 6);
        sViewsWithIds.put(R.id.et_account_number, 7);
    }

    public final TextView paymentTypeMessage;
    public final TextInputLayout accountNameLayout;
    public final EditText accountName;
    public final TextInputLayout bsbNumberLayout;
    public final EditText bsbNumber;
    public final TextInputLayout accountNumberLayout;
    public final EditText accountNumber;
    public final IndexOptionsListView paymentTypes;
    public final TextView paymentTypesError;
    @Nullable
    private DortaVanEntryPresentationModel mViewModel;
    private boolean mDirty;

    public DortavanBankDetailsViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DortavanBankDetailsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.paymentTypeMessage = (TextView) bindings[1];
        this.accountNameLayout = (TextInputLayout) bindings[2];
        this.accountName = (EditText) bindings[3];
        this.bsbNumberLayout = (TextInputLayout) bindings[4];
        this.bsbNumber = (EditText) bindings[5];
        this.accountNumberLayout = (TextInputLayout) bindings[6];
        this.accountNumber = (EditText) bindings[7];
        this.paymentTypes = (IndexOptionsListView) bindings[8];
        this.paymentTypesError = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        paymentTypeMessage.setTag(null);
        paymentTypes.setTag(null);
        paymentTypesError.setTag(null);
        setRootTag(root);
        accountName.addTextChangedListener(new FieldWriter(0));
        bsbNumber.addTextChangedListener(new FieldWriter(1));
        accountNumber.addTextChangedListener(new FieldWriter(2));
        invalidateAll();
    }

    public void setViewModel(@Nullable DortaVanEntryPresentationModel viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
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
        if (BR.viewModel == variableId) {
            setViewModel((DortaVanEntryPresentationModel) variable);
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
        if (mViewModel == null) {
            return;
        }
        paymentTypeMessage.setText(mViewModel.getPaymentTypeMessage());
        paymentTypes.setChangeListener(mViewModel.getPaymentTypeSelector());
        paymentTypes.setValues(mViewModel.getPaymentTypeSelector().getOptionItems());
        paymentTypes.setVisibility(mViewModel.hasSinglePaymentType() ? View.GONE : View.VISIBLE);
        paymentTypesError.setText(mViewModel.getPaymentTypeSelector().getError());
        paymentTypesError.setVisibility(paymentTypes.getVisibility() == View.VISIBLE
                && mViewModel.getPaymentTypeSelector().isErrorVisible() ? View.VISIBLE : View.GONE);
        showValue(accountName, mViewModel.getAccountName());
        showValue(bsbNumber, mViewModel.getBsbNumber());
        showValue(accountNumber, mViewModel.getAccountNumber());
        accountNameLayout.setError(mViewModel.getAccountNameError());
        bsbNumberLayout.setError(mViewModel.getBsbNumberError());
        accountNumberLayout.setError(mViewModel.getAccountNumberError());
    }

    private static void showValue(EditText field, String value) {
        if (!TextUtils.equals(field.getText(), value)) {
            field.setText(value);
        }
    }

    /** Writes a field's edits to the entry model, which passes them on to the script. */
    private class FieldWriter implements TextWatcher {
        private final int field;

        FieldWriter(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            DortaVanEntryPresentationModel model = mViewModel;
            if (model == null) {
                return;
            }
            String value = s.toString();
            switch (field) {
                case 0:
                    if (!value.equals(model.getAccountName())) model.setAccountName(value);
                    break;
                case 1:
                    if (!value.equals(model.getBsbNumber())) model.setBsbNumber(value);
                    break;
                default:
                    if (!value.equals(model.getAccountNumber())) model.setAccountNumber(value);
                    break;
            }
        }
    }
}
