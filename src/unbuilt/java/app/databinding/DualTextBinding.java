/*
 * Abstract binding for two text views, a title and a value, stored as final fields, plus one
 * bindable column observable that stays null until a subclass sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.columns.ColumnObservable;

public abstract class DualTextBinding extends ViewDataBinding {

	public final TextView titleText;
	public final TextView valueText;
	@Bindable
	public ColumnObservable mObservable;

	public DualTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView valueText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.valueText = valueText;
	}
}
