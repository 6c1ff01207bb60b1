/*
 * Abstract binding carrying four bindable values for one period row: a presenter, a period model,
 * its index and an enabled flag. The constructor only forwards to ViewDataBinding and sets none of
 * them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.PeriodModel;

public abstract class EmployerSummaryBinding4 extends ViewDataBinding {

	@Bindable
	public EmployerSummaryContract.Presenter mPresenter;

	@Bindable
	public PeriodModel mPeriodModel;

	/**
	 * Boxed, so it stays null until assigned, unlike mEnabled, which starts as false.
	 */
	@Bindable
	public Integer mPeriodIndex;

	@Bindable
	public boolean mEnabled;

	public EmployerSummaryBinding4(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
