/*
 * Abstract binding base that exposes a MakeAPaymentReceiptPresentationModel to its layout as a
 * bindable property; it declares no views and forwards its constructor arguments unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentReceiptPresentationModel;

public abstract class MakeAPaymentReceiptBinding extends ViewDataBinding {

    @Bindable
    public MakeAPaymentReceiptPresentationModel presentationModel;

    public MakeAPaymentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
