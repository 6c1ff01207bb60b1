/*
 * Abstract base binding that holds a bindable payment list view observable and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListViewObservable;

public abstract class PaymentListBinding3 extends ViewDataBinding {

    // variables
    @Bindable
    public PaymentListViewObservable mViewObservable;

    public PaymentListBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
