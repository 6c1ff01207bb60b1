/*
 * Abstract data-binding base exposing one bindable AppointmentItemViewModel; the constructor only
 * forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppointmentItemViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {
	@Bindable
	public AppointmentItemViewModel model;

	public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
