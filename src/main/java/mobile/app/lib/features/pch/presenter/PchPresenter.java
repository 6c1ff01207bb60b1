package mobile.app.lib.features.pch.presenter;

import app.shared.core.common.pch.PchContextProvider;
import app.shared.core.common.pch.js.PchJsContexts;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.network.HttpResponse;
import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.pch.events.PchFinishEvent;
import au.gov.welsarix.elvinor.pch.events.SelectedPaymentTypeChangedEvent;
import au.gov.welsarix.elvinor.pch.events.ShowEntryWarningEvent;
import au.gov.welsarix.elvinor.pch.events.ShowReadyToSubmitEvent;
import au.gov.welsarix.elvinor.pch.events.StateChangeEvent;
import au.gov.welsarix.elvinor.pch.events.WaitingForStateChangeEvent;
import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.model.State;

import bolts.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The payment choices flow as the activity and its screens drive it. The flow state, the session
 * and the retrieved data live in the session's payment choices script context; whether the
 * declaration is open lives here.
 */
public class PchPresenter {

    private static final String TAG = "PchPresenter";

    private boolean readyToSubmitVisible;

    private PchJsContexts.PchJsContext context() {
        return PchContextProvider.getJsContext();
    }

    /**
     * A new flow starts at INITIAL, whatever state an earlier flow of the session reached.
     */
    public void initialise() {
        Logger.tag(TAG).debug("initialise");
        context().updateState(State.INITIAL);
    }

    public State getState() {
        return context().getState();
    }

    public void setState(State state) {
        context().updateState(state);
    }

    /**
     * Observers of the state's properties are registered by the flow's script; the ids of those
     * registered for the current state are returned (none while no script runs).
     */
    public Task<List<String>> createObservables() {
        context().createObservables();
        return Task.forResult(Collections.<String>emptyList());
    }

    public void removeObservables(List<String> observableIds) {
        Logger.tag(TAG).debug("removeObservables: " + (observableIds == null ? 0 : observableIds.size()));
    }

    public void setSessionData(String crn, String gsk, String baseUrl, String systemDate, String flyUpStartDate, String flyUpEndDate) {
        context().setupSession(crn, gsk, baseUrl, systemDate, flyUpStartDate, flyUpEndDate);
    }

    public void retrieveData(String url) {
        context().retrieveData(url);
    }

    /**
     * Each screen steps back to the one before it; from the first screens and the receipt, back
     * leaves the flow.
     */
    public void goBack() {
        final State previous = previousState(getState());
        Logger.tag(TAG).debug("goBack: " + getState() + " -> " + previous);
        if (previous == null) {
            PchFinishEvent.send();
        } else {
            StateChangeEvent.send(previous);
        }
    }

    private static State previousState(State state) {
        switch (state) {
            case PAYMENT_TYPES:
                return State.FINANCIAL_YEAR;
            case PAYMENT_CHOICES:
                return State.PAYMENT_TYPES;
            case CCB_REASON:
                return State.PAYMENT_CHOICES;
            default:
                return null;
        }
    }

    public void goHome() {
        PchFinishEvent.send();
    }

    public void didSelectLogout() {
        new FinishEvent(true, 7, null).postSticky();
    }

    /**
     * Done asks for the declaration before the changes are submitted.
     */
    public void didSelectDone() {
        ShowReadyToSubmitEvent.send(true, DHSApplication.getInstance().getString(R.string.pch_declaration));
    }

    public void setReadyToSubmitVisible(boolean visible) {
        readyToSubmitVisible = visible;
    }

    public boolean isReadyToSubmitVisible() {
        return readyToSubmitVisible;
    }

    /**
     * Either answer closes the declaration.
     */
    public void answerDeclaration(boolean accepted) {
        Logger.tag(TAG).debug("answerDeclaration: " + accepted);
        readyToSubmitVisible = false;
        ShowReadyToSubmitEvent.send(false, null);
    }

    public void setImportantInformationVisible(boolean visible) {
        Logger.tag(TAG).debug("setImportantInformationVisible: " + visible);
    }

    public void dismissEntryWarning() {
        ShowEntryWarningEvent.send(false);
    }

    public void dismissAlert(String id) {
        Logger.tag(TAG).debug("dismissAlert: " + id);
    }

    public void dismissConfirm(String id, boolean confirmed) {
        Logger.tag(TAG).debug("dismissConfirm: " + id + " " + confirmed);
    }

    public String getHelpText() {
        return DHSApplication.getInstance().getString(R.string.pch_help);
    }

    public void onMessageShown() {
        Logger.tag(TAG).debug("onMessageShown");
    }

    /**
     * A payment type picked on the payment types screen opens its choices.
     */
    public void selectPaymentType(PaymentType paymentType) {
        SelectedPaymentTypeChangedEvent.send(paymentType);
        StateChangeEvent.send(State.PAYMENT_CHOICES);
    }

    /**
     * One choice of a payment type is selected at a time: picking one clears the others.
     */
    public void selectPaymentChoice(PaymentType paymentType, PaymentChoice choice) {
        if (paymentType == null || paymentType.getChoices() == null) {
            return;
        }
        for (PaymentChoice each : paymentType.getChoices()) {
            each.setSelected(each == choice);
        }
        paymentType.setSelectedChoiceLabel(choice.getLabel());
        paymentType.setSelectedIsRecommended(choice.isRecommended());
        paymentType.setChanged(!choice.isCurrentChoice());
        SelectedPaymentTypeChangedEvent.send(paymentType);
    }

    /**
     * Posts the changed choices to the service in the background; a failed post ends in the
     * service-not-available screen.
     */
    public void updatePaymentChoices(final String uri, final String json) {
        WaitingForStateChangeEvent.send(true);
        Task.callInBackground(new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() {
                Map<String, String> headers = new HashMap<>(1);
                headers.put("X-Requested-With", "MobileRequest");
                return new NetworkClient().post(uri, json, headers);
            }
        }).continueWith(task -> {
            WaitingForStateChangeEvent.send(false);
            if (task.isFaulted() || task.isCancelled()) {
                Logger.tag(TAG).exception(task.getError(), "Failed to update payment choices");
                new SNAEvent(true, false).postSticky();
            }
            return null;
        });
    }
}
