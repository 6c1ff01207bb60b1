/*
 * Abstract binding base that holds a @Bindable presentation model for its layout and passes the
 * binding component, root view and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AddPaymentWhoBinding5 extends ViewDataBinding {

    @Bindable
    public au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel presentationModel;


    public AddPaymentWhoBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
