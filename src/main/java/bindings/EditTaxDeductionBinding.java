package bindings;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.PaymentAmountViewModel;
import app.ddn.viewmodel.PaymentStatusViewModel;
import app.ddn.viewmodel.StartDateViewModel;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment;

/**
 * Binding of the tax deduction edit page (ddn_fragment_edit_tax_deduction): its status, amount and
 * start date models and the fragment.
 */
public abstract class EditTaxDeductionBinding extends ViewDataBinding {
    @Bindable
    public PaymentStatusViewModel declaration;
    @Bindable
    public PaymentAmountViewModel payeeDetails;
    @Bindable
    public StartDateViewModel summary;
    @Bindable
    public EditTaxDeductionFragment fragment;

    public EditTaxDeductionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDeclaration(PaymentStatusViewModel declaration);

    public abstract void setPayeeDetails(PaymentAmountViewModel payeeDetails);

    public abstract void setSummary(StartDateViewModel summary);

    public abstract void setFragment(EditTaxDeductionFragment fragment);
}
