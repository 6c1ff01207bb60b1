package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_tax_what_to_pay: the dollar and percentage fields, the one the deduction holds
 * (or the mode chosen) shown.
 */
public class FormInputBinding2Impl extends FormInputBinding2 {
    private boolean mDirty;
    private final View dollarMode;
    private final View percentMode;

    public FormInputBinding2Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, (TextInputEditText) root.findViewById(R.id.amount), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextInputEditText) root.findViewById(R.id.percentage));
        dollarMode = root.findViewById(R.id.ddn_dollar_mode);
        percentMode = root.findViewById(R.id.ddn_percent_mode);
        // The two modes' controls choose what Done sends: dollars or a percentage.
        dollarMode.setOnClickListener(v -> { if (fragmentModel != null) fragmentModel.selectDollarMode(); });
        percentMode.setOnClickListener(v -> { if (fragmentModel != null) fragmentModel.selectPercentMode(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.viewmodel.PaymentAmountViewModel value) {
        // The fields redraw when the deduction loads.
        updateRegistration(0, value);
        this.viewModel = value;
        invalidateAll();
    }

    @Override
    public void setFragmentModel(app.ddn.fragments.TaxWhatToPayFragment value) {
        this.fragmentModel = value;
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
    public boolean setVariable(int variableId, Object variable) {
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
        if (viewModel != null) {
            // Only the field Done sends shows.
            firstInput.setVisibility(viewModel.isAmountVisible() ? View.VISIBLE : View.GONE);
            secondInput.setVisibility(viewModel.isAmountVisible() ? View.GONE : View.VISIBLE);
            dollarMode.setSelected(viewModel.isAmountVisible());
            percentMode.setSelected(!viewModel.isAmountVisible());
            TextViewBindingAdapter.setText(firstInput, viewModel.getAmount());
            TextViewBindingAdapter.setText(secondInput, viewModel.getAlternateAmount());
        }
    }
}
