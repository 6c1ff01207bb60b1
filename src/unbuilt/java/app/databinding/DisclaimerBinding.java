/*
 * Declares the base binding for a disclaimer screen. It holds a divider, title and message text
 * views and a bindable DisclaimerViewObservable, and leaves the setter for that observable to
 * concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.disclaimer.DisclaimerViewObservable;

public abstract class DisclaimerBinding extends ViewDataBinding {

    public final View divider;

    public final TextView messageText;

    public final TextView titleText;

    @Bindable
    public DisclaimerViewObservable viewObservable;

    /**
     * titleText is passed before messageText, the reverse of the field order, so keep positional
     * arguments in this order.
     */
    public DisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewObservable(DisclaimerViewObservable viewModel);
}
