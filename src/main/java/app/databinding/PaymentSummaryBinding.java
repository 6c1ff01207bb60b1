/*
 * Holds four text views of a payment summary row, title, subtitle, amount and date, plus a titled
 * content model as its bindable variable. No setter is declared here, so the model is assigned
 * through the field or by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.TitledContentModel;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView amountView;
    public final TextView dateView;

    @Bindable
    public TitledContentModel viewModel;

    public PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView, TextView subtitleView, TextView amountView, TextView dateView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.dateView = dateView;
    }

}
