/*
 * Holds typed references to a form layout's two text inputs and its keyboard-aware navigation
 * pager, plus two nullable bindable variables, a payment-amount view model and a fragment.
 * Subclasses build the binding, and the abstract setters are how callers hand those variables in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import app.ddn.fragments.TaxWhatToPayFragment;
import app.ddn.viewmodel.PaymentAmountViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FormInputBinding2 extends ViewDataBinding {

    public final TextInputEditText firstInput;

    public final KeyboardAwareNavigationPager navigationPager;

    public final TextInputEditText secondInput;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes the slots a subclass can use to
     * register observable variables; the three views arrive already looked up and are only stored.
     */
    public FormInputBinding2(Object dataBindingComponent, View root, int localFieldCount
                            , TextInputEditText firstInput, KeyboardAwareNavigationPager navigationPager
                            , TextInputEditText secondInput) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstInput = firstInput;

        this.navigationPager = navigationPager;

        this.secondInput = secondInput;

    }

    public abstract void setViewModel(@Nullable PaymentAmountViewModel viewModel);

    @Nullable
    @Bindable
    public PaymentAmountViewModel viewModel;

    public abstract void setFragmentModel(@Nullable TaxWhatToPayFragment fragmentModel);

    @Nullable
    @Bindable
    public TaxWhatToPayFragment fragmentModel;
}
