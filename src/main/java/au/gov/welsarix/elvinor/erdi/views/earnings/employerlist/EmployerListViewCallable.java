/*
 * Registers the employer list screen under its class's simple name and keeps one
 * EmployerListPresenter for the life of this object. getView asks that presenter for a new
 * EmployerListView on each call. viewAlreadyShowing treats any EmployerListView as this screen.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import android.content.Context;
import android.view.View;

import au.gov.welsarix.elvinor.reviewforms.BasePresenter;
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable;

public class EmployerListViewCallable implements BaseViewCallable
{
	private EmployerListPresenter presenter = new EmployerListPresenter();

	@Override
	public String getName()
	{
		return EmployerListViewCallable.class.getSimpleName();
	}

	@Override
	public BasePresenter getPresenter()
	{
		return presenter;
	}

	@Override
	public View getView(Context context)
	{
		return (View) presenter.getView(context);
	}

	@Override
	public boolean viewAlreadyShowing(View view)
	{
		return view instanceof EmployerListView;
	}
}
