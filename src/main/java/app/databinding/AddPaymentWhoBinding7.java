/*
 * Abstract ViewDataBinding base that only holds a bindable AddPaymentWhoPresentationModel;
 * subclasses supply the binding component, root view and count of observed fields, which are
 * passed straight to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

/** Base binding class */
public abstract class AddPaymentWhoBinding7 extends ViewDataBinding {
    
    @Bindable
    public AddPaymentWhoPresentationModel presentationModel;
    
    public AddPaymentWhoBinding7(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
