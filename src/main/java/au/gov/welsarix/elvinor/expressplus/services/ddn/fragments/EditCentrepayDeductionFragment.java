/*
 * Edits a Centrepay deduction: the layout is bound to a CentrepayDeductionViewModel built from the
 * "editState" argument, and changes to the reference, amount and target amount fields go to
 * JavaScript as user actions, sent on blur or on the keyboard's Done. Date pickers are opened by
 * sending DdnStateEvent with an owner tag, and their results come back as DialogResultEvent on the
 * event bus, where onEvent routes them by that tag. Validation errors pass through three field
 * handlers in a fixed order. State events either reload the model or fill the receipt. The
 * fragment gets bus events only between onResume and onPause.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;
import app.ddn.fragments.StartDateSelectorDialog;
import app.ddn.fragments.TargetDateSelectorDialog;
import app.ddn.viewmodel.CentrepayDeductionViewModel;
import app.databinding.EditCentrepayDeductionBinding;
import app.deductions.FieldErrorPresenter;
import app.deductions.ValidationResult;
import app.deductions.WarningWobbler;
import app.deductions.WhoFieldErrorHandler;
import galsara.CurrencyTextWatcher;
import galsara.DoneSelectionListener;

import android.app.Activity;
import android.os.Bundle;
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

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.model.EditCentrepayDeduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;

public class EditCentrepayDeductionFragment extends BaseDeductionsFragment implements DoneSelectionListener {

    /**
     * Passed with SELECT_START_DATE or SELECT_END_DATE when a selector opens and when its result
     * returns, so the flow can go into the selector and come back. In this class it is assigned
     * only in isSubmittableState.
     */
    public StateEnum state;

    public CentrepayDeductionViewModel presentationModel;

    public EditText customerReferenceInput;
    public EditText amountInput;
    public EditText targetAmountInput;

    public WhoFieldErrorHandler customerReferenceValidator;
    public FieldErrorPresenter amountValidator;
    public WarningWobbler targetDateValidator;

    public NestedScrollView scrollView;
    public View receiptBlock;

    /**
     * Each flag is set when its field gains focus and is reset by its send method on blur, so one
     * focus session sends at most one update, even if the text was not changed.
     */
    public boolean customerReferenceChanged = false;
    public boolean amountChanged = false;
    public boolean targetAmountChanged = false;



    /**
     * onCreateView reads the model back under the "editState" key and throws when no arguments
     * were set, so instances must be created here.
     */
    public static EditCentrepayDeductionFragment newInstance(EditCentrepayDeduction args) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("editState", args);

        EditCentrepayDeductionFragment f = new EditCentrepayDeductionFragment();
        f.setArguments(bundle);
        return f;
    }


    /**
     * Unlike handleEditorDone, this also clears focus. That fires the blur listeners, which send
     * any pending field values. Nothing happens when no view has focus.
     */
    public final void hideKeyboard2(){
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getWindow().getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /**
     * Resetting the flag first means a second blur with no refocus sends nothing.
     */
    public final void sendAmountChanged() {
        if (!amountChanged) { return; }
        amountChanged = false;
        // The old error is cleared before sending; a new one comes back through onValidationError.
        amountInput.setError(null);
        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeDeductionValue",
                new Object[]{amountInput.getText().toString()}
        );

    }

    /**
     * Same flag protocol as sendAmountChanged, but no field error is cleared here.
     */
    public final void sendCustomerReferenceChanged() {
        if (!customerReferenceChanged) { return; }
        customerReferenceChanged = false;
        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeCustomerReferenceNumber",
                new Object[]{customerReferenceInput.getText().toString()}
        );

    }

    public final void sendTargetAmountChanged() {
        if (!targetAmountChanged) { return; }
        targetAmountChanged = false;
        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeDeductionTargetAmount",
                new Object[]{targetAmountInput.getText().toString()}
        );

    }

    /**
     * When presentationModel.isItemSet() is true, the start date can't be changed and no selector
     * opens. With no current choice, the first offered date is preselected, so the list must not
     * be empty. The owner tag must match the one checked in onEvent.
     */
    public void onSelectStartDate() {
        DhsLogger.tag("EditCentrepayDdnFrag").debug("didSelectStartDate called");
        if (presentationModel.isItemSet()) { return; }

        hideKeyboard();

        ArrayList<DatePresentationModel> list = presentationModel.getStartDates();
        DatePresentationModel dateModel = presentationModel.getStartDateModel();

        if (dateModel == null) {
            dateModel = list.get(0);
        }
        DdnStateEvent.send(StateEnum.SELECT_START_DATE, state, StartDateSelectorDialog.
                createArguments(list, dateModel, "EditCentrepayDdnFrag.startDate"));
    }

    /**
     * Unlike the start date, this has no isItemSet guard. The same first-entry fallback and
     * owner-tag matching apply.
     */
    public void onSelectTargetDate() {
        DhsLogger.tag("EditCentrepayDdnFrag").debug("didSelectTargetDate called");

        hideKeyboard();

        ArrayList<DatePresentationModel> list = presentationModel.getEndDates();
        DatePresentationModel dateModel = presentationModel.getEndDateModel();

        if (dateModel == null) {
            dateModel = list.get(0);
        }
        DdnStateEvent.send(StateEnum.SELECT_END_DATE, state, TargetDateSelectorDialog.
                createArguments(list, dateModel, "EditCentrepayDdnFrag.endDate"));
    }

    /**
     * Returns the flow from the selector to the saved state before applying the choice. A null
     * choice is sent to JavaScript as "".
     */
    public final void onStartDateResult(final DialogResultEvent event) {
        DdnStateEvent.send(state, StateEnum.SELECT_START_DATE);
        final Bundle result = event.getResult();

        DatePresentationModel model = (DatePresentationModel) result.getParcelable("result");
        presentationModel.setStartDate(model);

        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeDeductionDateOfEffect", new Object[]{model == null ? "" : model.getValue()}
        );

    }

    /**
     * Mirrors onStartDateResult for the end date, sending "" when nothing was chosen.
     */
    public final void onTargetDateResult(final DialogResultEvent event) {
        DdnStateEvent.send(state, StateEnum.SELECT_END_DATE);
        final Bundle result = event.getResult();

        DatePresentationModel model = (DatePresentationModel) result.getParcelable("result");
        presentationModel.setEndDate(model);


        SendUserActionToJavaScriptEvent.Companion.send(
                "didChangeDeductionTargetDate", new Object[]{model == null ? "" : model.getValue()}
        );
    }

    /**
     * Also refreshes the state field as a side effect, so later selector events use the current
     * state.
     */
    public final boolean isSubmittableState() {
        state = mainActivity.getCurrentState();

        return StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE.equals(state)
                || StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE.equals(state)
                || StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE.equals(state);
    }


    /**
     * Only IME_ACTION_DONE is consumed. For any other action it returns false, so the system does
     * its default handling, such as moving to the next field. Focus stays on the field.
     */
    public final boolean handleEditorDone(int actionId) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handled = true;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }
        return handled;
    }

    public final void setFocusListeners() {
        // Gaining focus marks the field pending, and losing focus sends it. The same pattern is
        // used for all three fields.
        customerReferenceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    sendCustomerReferenceChanged();
                    return;
                }
                customerReferenceChanged = true;
            }
        });

        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    sendAmountChanged();
                    return;
                }
                amountChanged = true;

            }
        });

        targetAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    sendTargetAmountChanged();
                    return;
                }
                targetAmountChanged = true;

            }
        });

    }

    public final void setEditorActionListeners() {
        //noinspection ConstantConditions
        customerReferenceInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!handleEditorDone(actionId)) {
                    return false;
                }

                SendUserActionToJavaScriptEvent.Companion.send(
                        "didChangeCustomerReferenceNumber", new Object[]{customerReferenceInput.getText().toString()});
                return true;
            }
        });

        //noinspection ConstantConditions
        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!handleEditorDone(actionId)) {
                    return false;
                }

                // The old error is cleared before sending; a new one comes back through onValidationError.
                amountInput.setError(null);
                SendUserActionToJavaScriptEvent.Companion.send(
                        "didChangeDeductionValue", new Object[]{amountInput.getText().toString()});
                return true;

            }
        });

        //noinspection ConstantConditions
        targetAmountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!handleEditorDone(actionId)) {
                    return false;
                }

                SendUserActionToJavaScriptEvent.Companion.send(
                        "didChangeDeductionTargetAmount", new Object[]{targetAmountInput.getText().toString()});
                return true;
            }
        });
    }


    /**
     * Must run after onCreateView has found all three inputs.
     */
    public final void initListeners() {
        setEditorActionListeners();
        setFocusListeners();
    }


    // ------------------------------- OVERRIDES ------------------------------- //

    @Override
    public boolean onValidationError(ValidationErrorEvent event) {
        // The first handler whose result is applied decides the return value. The target-date
        // handler comes last, and its consumed flag is returned whatever it did.
        ValidationResult result = customerReferenceValidator.handleError(mainActivity, event);
        if (result.isApplied()) {
            return result.isConsumed();
        }
        result = amountValidator.handleError(mainActivity, event);
        if (result.isApplied()) {
            return result.isConsumed();
        }

        return targetDateValidator.handleEditWhen(mainActivity, event) .isConsumed();
    }

    @Override
    public void didSelectDone() {
        // Hiding the keyboard first clears focus, so the blur listener sends any pending field
        // value before submit is requested: the bus delivers them in order, also when this runs
        // within its delivery of the bar's Done.
        hideKeyboard2();
        SendUserActionToJavaScriptEvent.Companion.send("didSelectDone");
    }


    @Override
    public void onStateEvent(DdnStateEvent event) {
        // On entering any Centrepay edit state from anywhere except REVIEW, the model is reloaded.
        // Coming back from REVIEW keeps the current model.
        if (!event.oldStateWas(StateEnum.REVIEW)
                && event.newStateIs(StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT,
                StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE,
                StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE,
                StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE,
                StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET,
                StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE)) {
            fetchAndNotify(presentationModel);

        } else if (event.newStateIs(StateEnum.RECEIPT)) {
            updateReceipt(event, presentationModel, scrollView, receiptBlock);

        } else {
            super.onStateEvent(event);
        }
    }

    @Override
    public void onSubmitComplete() {
        // The Done button shows only in the three submittable states. For example,
        // EDIT_CENTREPAY_WITH_TARGET_DATE gives cancel-only navigation.
        navigationPager.setNavigationXml(isSubmittableState()
                ? R.xml.ddn_navigational_cancel_or_done
                : R.xml.ddn_navigational_cancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        EditCentrepayDeductionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.ddn_fragment_edit_centrepay_deduction, container, false);
        View view = binding.getRoot();

        // Guards instances that were not created through newInstance.
        if (getArguments() == null) {
            throw new IllegalArgumentException("The arg target dates data was not passed into this fragment.");
        }
        EditCentrepayDeduction args = getArguments().getParcelable("editState");

        // A new view model is built on each view creation, so edits held only in the old model are
        // not carried over.
        presentationModel = new CentrepayDeductionViewModel(mainActivity.getUserContext(), args);

        binding.setDeductionModel(presentationModel);
        binding.setFragment(this);

        customerReferenceInput = view.findViewById(R.id.customerReference);
        amountInput = view.findViewById(R.id.amount);
        amountInput.addTextChangedListener(new CurrencyTextWatcher(amountInput));
        targetAmountInput = view.findViewById(R.id.targetAmount);
        targetAmountInput.addTextChangedListener(new CurrencyTextWatcher(targetAmountInput));

        setupNavigation(view, R.xml.ddn_navigational_cancel);


        View targetDateGroup = view.findViewById(R.id.targetDateLayout);

        // The validators wrap the inputs found above, so these lines must stay after those
        // lookups.
        customerReferenceValidator = new WhoFieldErrorHandler(customerReferenceInput);
        amountValidator = FieldErrorPresenter.createFirstAndThird(amountInput, targetAmountInput);
        targetDateValidator = new WarningWobbler(targetDateGroup);

        // The first load happens here, and onStateEvent repeats it on later edit-state entries.
        fetchAndNotify(presentationModel);

        scrollView = (NestedScrollView)view.findViewById(R.id.nestedScrollView);
        receiptBlock = view.findViewById(R.id.receiptBlock);

        initListeners();

        return view;
    }

    @Keep
    public void onEvent(final DialogResultEvent event) {

        // The ".startDate" and ".endDate" tags come from the selectors opened here. The plain tag
        // carries a boolean: true selects Done, and false, or a missing key (Bundle.getBoolean
        // defaults to false), selects Back.
        if ("EditCentrepayDdnFrag.startDate".equals(event.getOwner())) {
            onStartDateResult(event);

        } else if ("EditCentrepayDdnFrag.endDate".equals(event.getOwner())) {
            onTargetDateResult(event);

        } else if ("EditCentrepayDdnFrag".equals(event.getOwner())) {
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
        // Unregistering while paused means dialog results and other bus events sent in that time
        // are not handled here.
        EventBusManager.getInstance().getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusManager.getInstance().getBus().register(this);
    }
}
