/*
 * Abstract data binding base for a no-payment balancing view: it holds the bindable view
 * observable and the title and amount TextViews, which the constructor receives in that order and
 * stores unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.reconcilliation.view.nopaymentbalancing.NoPaymentBalancingViewObservable;

public abstract class NoPaymentBalancingBinding extends ViewDataBinding {

    @Bindable
    public NoPaymentBalancingViewObservable viewObservable;

    public final TextView titleText;
    public final TextView amountText;

    public NoPaymentBalancingBinding(Object _bindingComponent, View _root, int localFieldCount, TextView titleText, TextView amountText) {
        super(_bindingComponent, _root, localFieldCount);

        this.titleText = titleText;
        this.amountText = amountText;
    }

}
