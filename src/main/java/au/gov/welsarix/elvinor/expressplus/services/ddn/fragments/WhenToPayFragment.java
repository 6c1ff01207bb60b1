/*
 * Lets the user pick a Centrepay start date and sends it to the JavaScript side as didEnterWhen.
 * selectStartDate posts a state change with the offered dates, current choice and the tag
 * "WhenToPayFragment". The DialogResultEvent carrying that tag is caught by onEvent, which posts
 * the reverse state change and stores the date in viewModel. Validation errors go to a
 * WarningWobbler around the start date view, built in onCreateView.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;
import app.ddn.fragments.StartDateSelectorDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.databinding.WhenToPayBinding;

import app.ddn.viewmodel.DdnStartDateViewModel;

import app.deductions.WarningWobbler;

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

public class WhenToPayFragment
		extends BaseDeductionsFragment
		implements DoneSelectionListener
{
	/**
	 * Created in onCreateView with the host activity; holds the offered dates and the chosen start
	 * date.
	 */
	public DdnStartDateViewModel viewModel;
	/**
	 * onValidationError needs this, and it exists only after onCreateView.
	 */
	public WarningWobbler startDateBinder;

	@Override
	public boolean onValidationError(ValidationErrorEvent event)
	{
		// Returns whether the binder consumed the error.
		return startDateBinder.handleEditWhen(mainActivity, event)
							  .isConsumed();
	}

	@Override
	public void didSelectDone()
	{
		DhsLogger.tag(
				"WhenToPayFragment")
				 .debug("didSelectDone() called");
		// Sends a one-element array with the chosen date's value, or "" when none is chosen;
		// unlike the tax screen, no error is cleared first.
		Object[] eventArgs = {viewModel.getStartDate2() == null ?
				"" : viewModel.getStartDate2()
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
		WhenToPayBinding
				viewBinding = DataBindingUtil.inflate(
				inflater, R.layout.ddn_fragment_when_to_pay, container, false);
		View                    root = viewBinding.getRoot();

		setupNavigation(root, R.xml.ddn_navigational_back_or_done);

		// This view model takes the activity, which must be attached here.
		viewModel = new DdnStartDateViewModel(getActivity());
		viewBinding.setObservable(viewModel);
		viewBinding.setFragment(this);

		fetchAndNotify(viewModel);
		View startDateView = root.findViewById(R.id.startDate);
		startDateBinder = new WarningWobbler(startDateView);
		return root;
	}

	@SuppressWarnings("unused")
	@Keep
	public void onEvent(DialogResultEvent event)
	{
		// Ignores results from dialogs opened by other screens.
		if (!"WhenToPayFragment".equals(event.getOwner()))
		{
			return;
		}

		// Sends the same state pair as selectStartDate in reverse order.
		DdnStateEvent.send(StateEnum.CENTREPAY_WHEN_ADD,
				StateEnum.SELECT_START_DATE);
		final DatePresentationModel result
				= event.getResult()
					   .getParcelable("result");
		// Stored with setStartDate, while this class reads the choice back through getStartDate2.
		viewModel.setStartDate(result);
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

	public void selectStartDate()
	{
		DhsLogger.tag(
				"WhenToPayFragment")
				 .debug("didSelectStartDate() called");

		final ArrayList<DatePresentationModel>
				models = viewModel.getDatePresentationModels();
		// Falls back to the first offered date when none is chosen; that needs a non-empty list or
		// get(0) throws.
		DatePresentationModel dateModel = viewModel.getStartDate2();

		if (dateModel == null)
		{
			dateModel = models.get(0);
		}

		DdnStateEvent.send(
				StateEnum.SELECT_START_DATE, StateEnum.CENTREPAY_WHEN_ADD,
				StartDateSelectorDialog.createArguments(
						models, dateModel, "WhenToPayFragment"));
	}
}
