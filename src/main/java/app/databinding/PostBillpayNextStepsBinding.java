/*
 * Abstract data-binding base whose single bindable variable is a
 * PostBillpayNextStepsPresentationModel; its constructor only forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.PostBillpayNextStepsPresentationModel;

public abstract class PostBillpayNextStepsBinding extends ViewDataBinding {
	@Bindable
	public PostBillpayNextStepsPresentationModel presentationModel;

	public PostBillpayNextStepsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
