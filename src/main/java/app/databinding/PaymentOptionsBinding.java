/*
 * Abstract data-binding base for a layout driven by a PaymentOptionsPresentationModel; it holds
 * that bindable model and passes its constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionsPresentationModel;

public abstract class PaymentOptionsBinding extends ViewDataBinding {

    @Bindable
    public PaymentOptionsPresentationModel presentationModel;

    public PaymentOptionsBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
