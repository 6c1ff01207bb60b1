/*
 * Hosts the employer list screen and keeps one EmploymentSummary for its whole lifetime, bound as
 * the layout's model. createObservables starts an EmployerListCallback that delivers new summaries
 * to viewModelChanged. While the held summary has no employers, each update copies in the labels
 * and employers. Once it has employers, updates only replace the employer list and refresh the
 * single row whose employer changed.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.EmployerListCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

import java.util.ArrayList;

public class EmployerListView extends AbstractErdiView
		implements EmployerListContract.View, AbstractErdiCallback.Listener<EmploymentSummary>
{
	/**
	 * Created up front so layout can bind it before any data arrives; updates change this instance
	 * instead of replacing it, because the binding was given this instance.
	 */
	private EmploymentSummary employmentSummary = new EmploymentSummary();

	private ErdiEmployerListBinding employerListBinding;

	public EmployerListView(Context context)
	{
		super(context);
	}

	public EmployerListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void createObservables()
	{
		AbstractErdiCallback callback = new EmployerListCallback(this);
		callback.startObserving();
		observers = new ArrayList<>(1);
		observers.add(callback);
	}

	@Override
	public void layout(EmployerListContract.Presenter presenter)
	{
		matchParentSize();

		LayoutInflater li = LayoutInflater.from(getContext());
		// Passing true attaches the inflated layout as a child of this view.
		employerListBinding = DataBindingUtil.inflate(li, R.layout.erdi_employer_list, this, true);
		employerListBinding.setModel(employmentSummary);
		employerListBinding.setPresenter(presenter);
	}

	@Override
	public void viewModelChanged(EmploymentSummary employmentSummary)
	{
		if (this.employmentSummary.hasEmployers())
		{
			EmployerListAdapter adapter = (EmployerListAdapter) employerListBinding.yourEmployersRecyclerView.getAdapter();
			// The changed position is found by comparing against the old employers before
			// setEmployers overwrites them; -1 means no changed employer, and then no row is
			// refreshed.
			int position = this.employmentSummary.findUpdatedEmployerPosition(employmentSummary.getEmployers());
			this.employmentSummary.setEmployers(employmentSummary.getEmployers(), false);
			if (position > -1)
			{
				adapter.notifyEmploymentSummaryUpdated(position);
			}
		}
		else
		{
			// Labels are only copied in this first-fill branch, so later updates keep the labels
			// from the first fill.
			this.employmentSummary.setTextLabels(employmentSummary.getTextLabels());
			this.employmentSummary.setEmployers(employmentSummary.getEmployers(), true );
		}
	}
}
