/*
 * Collects what a Centrepay deduction pays and sends it to the JavaScript side as didEnterWhat.
 * The user enters either a fixed amount (editing mode) or a target with one of three kinds. The
 * view model's frequency flags mark the kind: selectOngoing sets monthly, selectEndDate sets
 * weekly and focusTargetDollars sets fortnightly. The two literals sent come from two
 * DeductionPaymentFrequency models read from the user context's JavaScript array. An end date
 * comes back from TargetDateSelectorDialog as a DialogResultEvent tagged "WhatToPayFragment".
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;
import app.ddn.fragments.TargetDateSelectorDialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.databinding.DataBindingUtil;

import app.databinding.WhatToPayBinding;

import app.ddn.viewmodel.DdnPaymentViewModel;

import app.deductions.FieldErrorPresenter;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionPaymentFrequency;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import galsara.CurrencyTextWatcher;

import galsara.DoneSelectionListener;

import galsara.SelectAllOnFocusListener;

import java.util.ArrayList;

import org.mozilla.javascript.NativeArray;

public class WhatToPayFragment extends BaseDeductionsFragment implements DoneSelectionListener
{
	public EditText                 amountEdit;
	public EditText                 targetDollarsEdit;

	public DdnPaymentViewModel viewModel;
	/**
	 * Built from entry 0 of the user context's payment frequencies in loadModels.
	 */
	public DeductionPaymentFrequency fixedAmountModel;
	/**
	 * Built from entry 1 of the same array.
	 */
	public DeductionPaymentFrequency targetAmountModel;
	/**
	 * Created in onCreateView over both amount fields and the four target layouts; shows
	 * validation errors and gets the service model after submit.
	 */
	public FieldErrorPresenter toggler;

	/**
	 * Static accessor used from inside the anonymous layout listener.
	 */
	public static EditText getTargetDollars(WhatToPayFragment instance)
	{
		return instance.targetDollarsEdit;
	}

	public void showAmountInput()
	{
		hideKeyboard();
		viewModel.setEditing(true);
	}

	/**
	 * Selects the dollar-target kind and seeds "0" into an empty field. Focus waits for a layout
	 * pass, and the listener is removed only once requestFocus succeeds, so it retries on each
	 * later pass.
	 */
	public void focusTargetDollars()
	{
		hideKeyboard();
		viewModel.selectFortnightly();
		if (TextUtils.isEmpty(targetDollarsEdit.getText()))
		{
			targetDollarsEdit.setText("0");
		}
		targetDollarsEdit.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				if (getTargetDollars(WhatToPayFragment.this).requestFocus())
				{
					// Puts the cursor after the text, for example at index 1 for the seeded "0".
					getTargetDollars(WhatToPayFragment.this).setSelection(
							getTargetDollars(WhatToPayFragment.this).getText()
								.length());

					// Assumes the fragment is still attached, since getActivity() is dereferenced.
					InputMethodManager imm = (InputMethodManager)
							getActivity().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(
							getTargetDollars(WhatToPayFragment.this),
							InputMethodManager.SHOW_FORCED);
					getTargetDollars(WhatToPayFragment.this)
							.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
				}
			}
		});
	}

	/**
	 * Both getters dereference models set by loadModels, so they fail if called before
	 * onCreateView.
	 */
	public String getTargetAmount()
	{
		return targetAmountModel.getLiteral();
	}

	public String getFixedAmount()
	{
		return fixedAmountModel.getLiteral();
	}

	// the first option is the fixed amount, the second the target amount
	public final void loadModels()
	{
		// The user context's frequencies are cast to a Rhino NativeArray; it must hold at least
		// two entries.
		final NativeArray
				frequencies = (NativeArray)
				mainActivity.getUserContext()
							.getPaymentFrequencies();

		fixedAmountModel = DeductionPaymentFrequency.Companion.fromJavaScript(frequencies.get(0));
		targetAmountModel = DeductionPaymentFrequency.Companion.fromJavaScript(frequencies.get(1));
	}

	@Override
	public boolean onValidationError(ValidationErrorEvent event)
	{
		// Returns whether the presenter consumed the error.
		return toggler.handleError(
				mainActivity, event)
					  .isConsumed();
	}

	@Override
	public void didSelectDone()
	{
		// Both fields' errors are cleared before a new submission.
		amountEdit.setError(null);
		targetDollarsEdit.setError(null);

		// Array length follows createEventArgs, so each slot written below exists for the current
		// mode.
		final Object[] eventArgs = createEventArgs();

		if (!TextUtils.isEmpty(amountEdit.getText()))
		{
			eventArgs[0] = amountEdit.getText();
		}
		else
		{
			eventArgs[0] = "";
		}
		// Editing wins over the date picker, matching createEventArgs. Example: picker showing and
		// weekly with a date chosen gives four slots: amount, target literal, "DATE" and the date
		// value.
		if (viewModel.isEditing())
		{
			eventArgs[1] = fixedAmountModel.getLiteral();
		}
		else if (viewModel.isDatePickerShowing())
		{
			eventArgs[1] = targetAmountModel.getLiteral();
			if (viewModel.isMonthly())
			{
				// Monthly arrays have three slots, so slot 3 is never written here.
				eventArgs[2] = "ONGOING";
			}
			else if (viewModel.isWeekly())
			{
				eventArgs[2] = "DATE";
				DatePresentationModel
						model = viewModel.getSelectedDate();
				eventArgs[3] = model != null ?
						model.getValue() : "";
			}
			else if (viewModel.isFortnightly())
			{
				eventArgs[2] = "DOLLAR";
				// Slots 2 and 3 stay null if the picker is showing but no kind flag is set.
				eventArgs[3]
						= targetDollarsEdit.getText();
			}
		}

		SendUserActionToJavaScriptEvent.Companion.send(
				"didEnterWhat", eventArgs);
	}

	@Override
	public void onSubmitComplete()
	{
		// After submission the presenter gets the view model's service.
		toggler.setModel(viewModel.getService());
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		WhatToPayBinding
				viewBinding = DataBindingUtil.inflate(
				inflater, R.layout.ddn_fragment_what_to_pay, container, false);
		View                   root = viewBinding.getRoot();

		setupNavigation(root, R.xml.ddn_navigational_back_or_done);

		amountEdit = root.findViewById(R.id.amount);
		// Both amount fields get currency formatting and select-all on focus.
		amountEdit.addTextChangedListener(new CurrencyTextWatcher(amountEdit));
		amountEdit.setOnFocusChangeListener(new SelectAllOnFocusListener());
		targetDollarsEdit = root.findViewById(R.id.targetDollars);
		targetDollarsEdit.addTextChangedListener(new CurrencyTextWatcher(targetDollarsEdit));
		targetDollarsEdit.setOnFocusChangeListener(new SelectAllOnFocusListener());

		View toggleLayout       = root.findViewById(R.id.toggleLayout);
		View targetDateLayout   = root.findViewById(R.id.targetDateLayout);
		View targetAmountLayout = root.findViewById(R.id.targetAmountLayout);
		View ongoingLayout      = root.findViewById(R.id.ongoingTargetLayout);

		toggler = FieldErrorPresenter.createWithWarnings(
				amountEdit,
				targetDollarsEdit,
				toggleLayout,
				targetDateLayout,
				targetAmountLayout,
				ongoingLayout);

		// Models are loaded before binding so the amount getters have something to read.
		viewModel = new DdnPaymentViewModel();
		loadModels();
		viewBinding.setViewModel(viewModel);
		viewBinding.setFragment(this);

		fetchAndNotify(viewModel);
		return root;
	}

	@SuppressWarnings("unused")
	@Keep
	public void onEvent(DialogResultEvent event)
	{
		if (!"WhatToPayFragment".equals(event.getOwner()))
		{
			return;
		}

		// Sends the same state pair as selectEndDate in reverse order.
		DdnStateEvent.send(StateEnum.CENTREPAY_WHAT_ADD,
				StateEnum.SELECT_END_DATE);
		final DatePresentationModel result
				= event.getResult()
					   .getParcelable("result");
		// The returned date becomes the selected date sent in slot 3 of a weekly submission.
		viewModel.setSelectedDate(result);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Closes the soft keyboard along with unregistering from the event bus.
		hideKeyboard();
		EventBusManager.getInstance().getEventBus().unregister(this);

	}

	@Override
	public void onResume()
	{
		super.onResume();
		EventBusManager.getInstance().getEventBus().register(this);
	}


	// one slot per argument sent with didEnterWhat
	public final Object[] createEventArgs()
	{
		// Editing gives 2 slots; the picker with monthly gives 3; the picker with any other kind
		// gives 4; neither gives 1.
		if (viewModel.isEditing() || viewModel.isDatePickerShowing())
		{
			if (viewModel.isEditing())
			{
				return new Object[2];
			}
			else if (viewModel.isMonthly())
			{
				return new Object[3];
			}

			return new Object[4];
		}

		return new Object[1];
	}

	/**
	 * Marks the end-date kind before opening the selector, preselecting the current date or the
	 * first offered one; that fallback needs a non-empty list.
	 */
	public void selectEndDate()
	{
		hideKeyboard();
		viewModel.selectWeekly();
		final ArrayList<DatePresentationModel>
				models = viewModel.getDatePresentationModels();
		DatePresentationModel dateModel = viewModel.getSelectedDate();

		if (dateModel == null)
		{
			dateModel = models.get(0);
		}

		DdnStateEvent.send(
				StateEnum.SELECT_END_DATE, StateEnum.CENTREPAY_WHAT_ADD,
				TargetDateSelectorDialog.createArguments(
						models, dateModel, "WhatToPayFragment"));
	}

	/**
	 * Returns to target mode by clearing the editing flag, after hiding the keyboard.
	 */
	public void hideAmountInput()
	{
		hideKeyboard();
		viewModel.setEditing(false);
	}

	public void selectOngoing()
	{
		hideKeyboard();
		viewModel.selectMonthly();
	}
}
