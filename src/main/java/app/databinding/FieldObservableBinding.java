/*
 * Abstract binding exposing one bindable payment row, which stays null until a subclass assigns
 * it, because the constructor only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.PaymentRow;

public abstract class FieldObservableBinding extends ViewDataBinding {
	@Bindable
	public PaymentRow mObservable;

	public FieldObservableBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
