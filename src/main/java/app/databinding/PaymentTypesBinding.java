/*
 * An abstract data binding holding a final reference to the payment type RecyclerView and a public
 * bindable PaymentTypesView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.types.PaymentTypesView;

public abstract class PaymentTypesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView paymentTypeList;

    @Bindable
    public PaymentTypesView mPaymentTypesView;

    public PaymentTypesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView paymentTypeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentTypeList = paymentTypeList;
    }

    /**
     * Abstract: a subclass decides how a new or null PaymentTypesView is stored and reaches the
     * list.
     */
    public abstract void setPaymentTypesView(@Nullable PaymentTypesView PaymentTypesView);

}
