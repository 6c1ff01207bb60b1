/*
 * Lets the user pick a start date for a tax deduction and sends it to the JavaScript side as
 * didEnterWhen. selectStartDate posts a state change carrying the date list, current choice and
 * the owner tag "TaxWhenToPayFragment". The answering DialogResultEvent with that tag is picked up
 * by onEvent, which posts the reverse state change and stores the date in viewModel. Validation
 * errors are routed to the WarningWobbler wrapped around the start date view. Both objects are
 * created in onCreateView, which must run before any other method.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;
import app.ddn.fragments.StartDateSelectorDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.databinding.TaxWhenToPayBinding;

import app.deductions.WarningWobbler;

import app.ddn.viewmodel.StartDateViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.DoneSelectionListener;

import java.util.ArrayList;

public class TaxWhenToPayFragment
		extends BaseDeductionsFragment
		implements DoneSelectionListener
{
	/**
	 * Created in onCreateView around startDateView; onValidationError needs it.
	 */
	public WarningWobbler startDateBinder;
	public StartDateViewModel viewModel;
	public TextView           startDateView;

	/**
	 * Returns whether the start date binder consumed the error.
	 */
	@Override
	public boolean onValidationError(ValidationErrorEvent event)
	{
		return startDateBinder.handleEditWhen(mainActivity, event)
							  .isConsumed();
	}

	/**
	 * Clears any shown error, then sends a one-element array holding the chosen date's value, or
	 * "" when nothing has been chosen.
	 */
	@Override
	public void didSelectDone()
	{
		DhsLogger.tag(
				"TaxWhenToPayFragment")
				 .debug("didSelectDone() called");
		startDateView.setError(null);
		Object[] eventArgs = {viewModel.getStartDateModel() == null ?
				"" : viewModel.getStartDateModel()
							  .getValue()};
		SendUserActionToJavaScriptEvent.Companion.send(
				"didEnterWhen", eventArgs);
	}


	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		TaxWhenToPayBinding
				viewBinding = DataBindingUtil.inflate(
				inflater, R.layout.ddn_fragment_tax_when_to_pay, container, false);
		View                    root = viewBinding.getRoot();

		setupNavigation(root, R.xml.ddn_navigational_back_or_done);

		viewModel = new StartDateViewModel();
		viewBinding.setViewModel(viewModel);
		viewBinding.setFragment(this);

		startDateView = root.findViewById(R.id.startDate);
		startDateBinder = new WarningWobbler(startDateView);

		// The view model is bound before this call so the bound views see whatever it supplies.
		fetchAndNotify(viewModel);

		return root;
	}

	/**
	 * Events for other owners are ignored; this tag matches the one passed in selectStartDate.
	 */
	@SuppressWarnings("unused")
	@Keep
	public void onEvent(DialogResultEvent event)
	{
		if (!"TaxWhenToPayFragment".equals(event.getOwner()))
		{
			return;
		}

		// Sends the same state pair as selectStartDate in reverse order.
		DdnStateEvent.send(StateEnum.TAX_WHEN_ADD,
				StateEnum.SELECT_START_DATE);
		final DatePresentationModel result
				= event.getResult()
					   .getParcelable("result");
		// The date taken from the result bundle becomes the current choice read by didSelectDone
		// and selectStartDate.
		viewModel.setStartDateModel(result);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBusManager.getInstance().getEventBus().unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusManager.getInstance().getEventBus().register(this);
	}

	/**
	 * Preselects the current choice, or the first offered date when none is set; that fallback
	 * needs a non-empty list or get(0) throws.
	 */
	public void selectStartDate()
	{
		DhsLogger.tag(
				"TaxWhenToPayFragment")
				 .debug("didSelectStartDate() called");
		startDateView.setError(null);
		final ArrayList<DatePresentationModel>
				models = viewModel.getStartDates();
		DatePresentationModel dateModel = viewModel.getStartDateModel();

		if (dateModel == null)
		{
			dateModel = models.get(0);
		}

		DdnStateEvent.send(
				StateEnum.SELECT_START_DATE, StateEnum.TAX_WHEN_ADD,
				StartDateSelectorDialog.createArguments(
						models, dateModel, "TaxWhenToPayFragment"));
	}
}
