/*
 * Abstract data-binding base that stores one bound title TextView and a bindable
 * IncomeManagementViewObservable; the constructor forwards the binding component, root view and
 * local field count to ViewDataBinding before keeping the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial.IncomeManagementViewObservable;

public abstract class IncomeManagementBinding extends ViewDataBinding {
	public final TextView titleText;
	@Bindable
	public IncomeManagementViewObservable viewObservable;

	public IncomeManagementBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
	}

}
