/*
 * Abstract binding base that holds only a bindable PeriodCard view model and hands its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tortaren.PeriodCard;

public abstract class ReceiptBinding20 extends ViewDataBinding
    {

	@Bindable
	public PeriodCard viewModel;
    public ReceiptBinding20(Object bindingComponent, View root, int localFieldCount)
        {
		super(bindingComponent, root, localFieldCount);
	}
}
