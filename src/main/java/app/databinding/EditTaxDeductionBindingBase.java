/*
 * Abstract binding base for a tax deduction edit layout. It keeps final references to two text
 * inputs, a keyboard-aware pager, a nested scroll view and a linear layout, all set once by the
 * constructor. Four @Bindable fields hold the fragment and three view models. Subclasses must
 * implement the four abstract setters, which take the same four types.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment;

import com.google.android.material.textfield.TextInputEditText;

import app.ddn.viewmodel.PaymentAmountViewModel;
import app.ddn.viewmodel.PaymentStatusViewModel;
import app.ddn.viewmodel.StartDateViewModel;

public abstract class EditTaxDeductionBindingBase extends ViewDataBinding {

    public final TextInputEditText deductionInput;
    public final KeyboardAwareNavigationPager pager;
    public final NestedScrollView scrollView;
    public final TextInputEditText amountInput;
    public final LinearLayout container;
    @Bindable
    public PaymentStatusViewModel declarationViewModel;
    @Bindable
    public PaymentAmountViewModel payeeViewModel;
    @Bindable
    public StartDateViewModel summaryViewModel;
    @Bindable
    public EditTaxDeductionFragment fragment;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The five views are stored exactly
     * as passed, with no lookup or null check.
     */
    public EditTaxDeductionBindingBase(final Object bindingComponent, final View root, final int localFieldCount,
                                          final TextInputEditText deductionInput, final KeyboardAwareNavigationPager pager, final NestedScrollView scrollView,
                                          final TextInputEditText amountInput, final LinearLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.deductionInput = deductionInput;
        this.pager = pager;
        this.scrollView = scrollView;
        this.amountInput = amountInput;
        this.container = container;
    }

    public abstract void setFragment(EditTaxDeductionFragment fragment);

    public abstract void setDeclaration(PaymentStatusViewModel declarationViewModel);

    public abstract void setPayeeDetails(PaymentAmountViewModel payeeDetailsViewModel);

    public abstract void setSummary(StartDateViewModel summaryViewModel);
}
