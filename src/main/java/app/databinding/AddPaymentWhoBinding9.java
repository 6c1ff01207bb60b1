/*
 * Abstract data-binding base for a layout bound to an AddPaymentWhoPresentationModel. It forwards
 * its constructor arguments to ViewDataBinding and holds the model that binding expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

public abstract class AddPaymentWhoBinding9 extends ViewDataBinding {
    @Bindable
    public AddPaymentWhoPresentationModel mPresentationModel;

  public AddPaymentWhoBinding9(Object _bindingComponent, View _root, int _localFieldCount
              ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
