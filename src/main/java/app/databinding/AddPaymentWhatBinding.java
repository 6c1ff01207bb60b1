/*
 * Abstract data-binding class that gives its layout an AddPaymentWhatPresentationModel as a
 * bindable property; a concrete subclass supplies the binding logic that ViewDataBinding leaves
 * abstract.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

public abstract class AddPaymentWhatBinding extends ViewDataBinding {

    @Bindable
    public AddPaymentWhatPresentationModel presentationModel;

    public AddPaymentWhatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
