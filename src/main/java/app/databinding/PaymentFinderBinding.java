/*
 * Abstract binding for a payment finder view that holds no view references, only a bindable view
 * observable, and forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.paymentfinder.PaymentFinderViewObservable;

public abstract class PaymentFinderBinding extends ViewDataBinding {




    @Bindable
    public PaymentFinderViewObservable mPaymentFinderViewObservable;
    public PaymentFinderBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
