/*
 * Abstract binding with one bindable PaymentDetail field named observable and no child view
 * references; the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.PaymentDetail;

public abstract class ObservableBinding3 extends ViewDataBinding {

    @Bindable
    public PaymentDetail observable;

    public ObservableBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
