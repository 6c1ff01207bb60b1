/*
 * Abstract data-binding base with two bindable variables, an IncomeTypesModel and an
 * IncomeTypesContract.Presenter, each paired with an abstract setter that a concrete subclass must
 * implement, while the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesModel;

public abstract class IncomeTypesBinding2 extends ViewDataBinding {
	@Bindable
	public IncomeTypesModel incomeTypesModel;
	@Bindable
	public IncomeTypesContract.Presenter presenter;

	public IncomeTypesBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setIncomeTypesModel(IncomeTypesModel incomeTypesModel);

	public abstract void setPresenter(IncomeTypesContract.Presenter presenter);

}
