package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of ddn_fragment_tax_what_to_pay: the dollar and percentage fields.
 */
public class FormInputBinding2Impl extends FormInputBinding2 {
    private boolean mDirty;

    public FormInputBinding2Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextInputEditText) root.findViewById(R.id.amount), (KeyboardAwareNavigationPager) root.findViewById(R.id.navigationPager), (TextInputEditText) root.findViewById(R.id.percentage));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.ddn.viewmodel.PaymentAmountViewModel value) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
    }
}
