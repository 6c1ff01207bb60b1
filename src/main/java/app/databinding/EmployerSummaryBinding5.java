/*
 * Abstract data-binding holder with no exposed views, only two bindable variables, an
 * EmployerSummaryModel and an EmployerSummaryContract presenter, both null until assigned after
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;

public abstract class EmployerSummaryBinding5 extends ViewDataBinding {
	@Bindable
	public EmployerSummaryModel mEmployerSummaryModel;
	
	@Bindable
	public EmployerSummaryContract.Presenter mPresenter;
	
	public EmployerSummaryBinding5(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super( _bindingComponent, _root, _localFieldCount);
	}
}
