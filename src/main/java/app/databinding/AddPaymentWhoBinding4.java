/*
 * Abstract data-binding base for one layout that holds a single bindable presentation-model field
 * and passes the binding component, root view and observed-field count unchanged to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

public abstract class AddPaymentWhoBinding4 extends ViewDataBinding {

  @Bindable
    public AddPaymentWhoPresentationModel presentationModel;

    public AddPaymentWhoBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
