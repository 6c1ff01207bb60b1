/*
 * Edits a tax deduction entered as either a dollar amount or a percentage, where deductionState's
 * amount-visible flag decides which field is active. Pressing the keyboard's Done in either field
 * hides the keyboard and sends the mode and value to JavaScript through sendTaxDeductionValue.
 * Three new view models are bound on each view creation: two are reloaded on entering an edit
 * state, and the third fills the receipt. The Done button shows when the state is
 * TAX_DEDUCTION_EDIT_SUBMITTABLE at creation or after submit, or when a ReadyToSubmitEvent
 * arrives. Bus events are received only while the fragment is resumed.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;
import app.ddn.viewmodel.PaymentAmountViewModel;
import app.ddn.viewmodel.PaymentStatusViewModel;
import app.ddn.viewmodel.StartDateViewModel;
import app.databinding.EditTaxDeductionBindingBase;
import app.deductions.FieldErrorPresenter;
import galsara.CurrencyTextWatcher;
import galsara.DoneSelectionListener;
import galsara.PercentTextWatcher;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.states.TaxDeductionEditSubmittableState;
import au.gov.welsarix.centrelinkexpressplus.R;

import org.jetbrains.annotations.NotNull;

public class EditTaxDeductionFragment extends BaseDeductionsFragment implements DoneSelectionListener {

    public PaymentStatusViewModel taxCalculator;
    public StartDateViewModel valueValidator;
    public PaymentAmountViewModel deductionState;

    public FieldErrorPresenter inputValidator;

    public EditText amountInput;
    public EditText percentageInput;

    public NestedScrollView scrollView;
    public View receiptBlock;

    /**
     * Both fields share one handler, because the value sent depends on the mode, not on which
     * field raised the action.
     */
    private boolean onAmountEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleEditorAction(actionId);
    }

    private boolean onPercentageEditorAction(TextView v, int actionId, KeyEvent event) {
        return handleEditorAction(actionId);
    }

    /**
     * Returns false when the fragment is detached from its activity, so the system handles the
     * action itself. On Done, it hides the keyboard without clearing focus and sends the active
     * field's value.
     */
    public final boolean handleEditorAction(int actionId) {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            sendTaxDeductionValue();
            return true;
        }

        return false;
    }

    public final void setEditorActionListeners() {
        //noinspection ConstantConditions
        amountInput.setOnEditorActionListener(
                (v, actionId, event) -> onAmountEditorAction(v, actionId, event)
        );

        //noinspection ConstantConditions
        percentageInput.setOnEditorActionListener(
                (v, actionId, event) -> onPercentageEditorAction(v, actionId, event)
        );
    }


    // ----------------------------- OVERRIDES ---------------------------- //

    @Override
    public boolean onValidationError(ValidationErrorEvent event) {
        // One presenter covers both amount and percentage errors.
        return inputValidator.handleError(mainActivity, event).isConsumed();
    }

    @Override
    public void didSelectDone() {
        // Submits through the user context directly, without sending field values first.
        mainActivity.getUserContext().didSelectDone();
    }


    @Override
    public void onStateEvent(DdnStateEvent event) {
        // Entering either tax edit state from anywhere except REVIEW reloads deductionState and
        // valueValidator. The receipt is filled from taxCalculator.
        if (!event.oldStateWas(StateEnum.REVIEW)
                && event.newStateIs(StateEnum.TAX_DEDUCTION_EDIT, StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE)) {
            fetchAndNotify(deductionState, valueValidator);

        } else if (event.newStateIs(StateEnum.RECEIPT)) {
            updateReceipt(event, taxCalculator, scrollView, receiptBlock);

        } else {
            super.onStateEvent(event);
        }
    }

    @Override
    public void onSubmitComplete() {
        // Uses the same cancel-or-done rule as the setup in onCreateView, checked after submit
        // completes.
        navigationPager.setNavigationXml(mainActivity.getCurrentState() == StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE
                ? R.xml.ddn_navigational_cancel_or_done
                : R.xml.ddn_navigational_cancel);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EditTaxDeductionBindingBase binding = DataBindingUtil.inflate(inflater,
                R.layout.ddn_fragment_edit_tax_deduction, container, false);
        View view = binding.getRoot();

        amountInput = view.findViewById(R.id.amount);
        // Watchers are attached before the models are bound and loaded, so they also see text that
        // is set during binding.
        amountInput.addTextChangedListener(new CurrencyTextWatcher(amountInput, true));

        percentageInput = view.findViewById(R.id.percentage);
        percentageInput.addTextChangedListener(new PercentTextWatcher(percentageInput));

        taxCalculator = new PaymentStatusViewModel();
        deductionState = new PaymentAmountViewModel();
        valueValidator = new StartDateViewModel();

        binding.setDeclaration(taxCalculator);
        binding.setPayeeDetails(deductionState);
        binding.setSummary(valueValidator);
        binding.setFragment(this);

        scrollView = view.findViewById(R.id.nestedScrollView);
        receiptBlock = view.findViewById(R.id.receiptBlock);

        setEditorActionListeners();
        // Needs both inputs found above. Error results are routed to these two fields.
        inputValidator = FieldErrorPresenter.createFirstAndSecond(amountInput, percentageInput);

        fetchAndNotify(deductionState, valueValidator);
        // The starting navigation reflects the state at creation. Later changes come from
        // onSubmitComplete or ReadyToSubmitEvent.
        setupNavigation(view, mainActivity.getCurrentState() == StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE
                ? R.xml.ddn_navigational_cancel_or_done
                : R.xml.ddn_navigational_cancel);

        return view;
    }

    @Keep
    public void onEvent(final DialogResultEvent event) {
        // True selects Done. False, or a missing "result" key, selects Back.
        if ("EditTaxDdnFragment".equals(event.getOwner())) {
            if (event.getResult().getBoolean("result")) {
                mainActivity.getUserContext().didSelectDone();
            } else {
                mainActivity.getUserContext().didSelectBack();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so events sent while paused are not handled here.
        EventBusManager.getInstance().getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().getBus().register(this);
    }

    public final void sendTaxDeductionValue() {
        // Old errors on both fields are cleared, so only errors from this submission show.
        amountInput.setError(null);
        percentageInput.setError(null);

        Object[] args = new Object[2];

        // Example: in dollar mode with "25.00", the args are {"DOLLAR","25.00"}. In percent mode
        // with "12%", they are {"PERCENT","12"}. An empty field sends "" in either mode.
        args[0] = deductionState.isAmountVisible() ? "DOLLAR" : "PERCENT";
        if (deductionState.isAmountVisible()) {
            args[1] = !TextUtils.isEmpty(amountInput.getText()) ? amountInput.getText().toString() : "";
        } else {
            String str = percentageInput.getText().toString();
            // Drop the last character of the percentage text
            args[1] = (TextUtils.isEmpty(str)) ? "" : str.substring(0, str.length() - 1);
        }

        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeTaxDeductionValue",
                args
        );
    }

    @Keep
    public void onEvent(final TaxDeductionEditSubmittableState.ReadyToSubmitEvent event) {
        navigationPager.setNavigationXml(R.xml.ddn_navigational_cancel_or_done);
        // Removing the sticky event stops a later register, such as after onResume, from
        // delivering it again.
        EventBusManager.getInstance().getBus().removeStickyEvent(event);
    }

    public void selectDollarMode() {
        // Focuses the field and then flips the mode flag, which decides what sendTaxDeductionValue
        // reads and sends.
        DisplayMetricsHelper.getInstance().requestFocus(amountInput);
        deductionState.setAmountVisible(true);
    }

    public void selectPercentMode() {
        // Mirror of selectDollarMode: after this, the percentage field's text is what gets sent.
        DisplayMetricsHelper.getInstance().requestFocus(percentageInput);
        deductionState.setAmountVisible(false);
    }

}
