/*
 * Abstract data-binding base for a credit card payment layout with no exposed child views,
 * carrying only its presentation model for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentCreditCardPresentationModel;

public abstract class MakeAPaymentCreditCardBinding extends ViewDataBinding {
    @Bindable
    public MakeAPaymentCreditCardPresentationModel creditCardModel;

    public MakeAPaymentCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
