/*
 * Abstract data-binding base for an appointment receipt layout with no exposed views, carrying
 * only a ReceiptViewObservable for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.ReceiptViewObservable;

public abstract class ReceiptObservableBinding extends ViewDataBinding {
    @Bindable
    public ReceiptViewObservable receiptObservable;

    public ReceiptObservableBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
