/*
 * Abstract data-binding base whose single bindable variable is an AddPaymentWhatPresentationModel;
 * its constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

public abstract class AddPaymentWhatBinding3 extends ViewDataBinding {
	@Bindable
	public AddPaymentWhatPresentationModel presentationModel;

	public AddPaymentWhatBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
