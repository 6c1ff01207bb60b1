/*
 * Abstract data-binding base for a layout with two text views. The constructor hands the binding
 * component, root view and local field count to ViewDataBinding and keeps both views for
 * subclasses to bind, alongside a public bindable viewObservable field that nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.PaymentDestinationViewObservable;

public abstract class PaymentDestinationBinding extends ViewDataBinding {
    @Bindable
    public PaymentDestinationViewObservable viewObservable;
    public final TextView primaryText;
    public final TextView secondaryText;

    public PaymentDestinationBinding(Object bindingComponent, View root, int localFieldCount,
                                     TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
