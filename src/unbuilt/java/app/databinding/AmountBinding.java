/*
 * Holds a single amount text view and a nullable bindable paid-into view item that subclasses bind
 * it to.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import paymenthistory.PaidIntoViewItem;

public abstract class AmountBinding extends ViewDataBinding {

    public final TextView amountText;

    /**
     * localFieldCount passes straight through to ViewDataBinding; the text view is only stored.
     */
    public AmountBinding(Object dataBindingComponent, View root, int localFieldCount
                        , TextView amountText) {
        super(dataBindingComponent, root, localFieldCount);
        this.amountText = amountText;

    }

    @Nullable
    @Bindable
    public PaidIntoViewItem amountObservable;
}
