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
     * A new flow starts at INITIAL, whatever state an earlier flow of the session reached; its
     * script starts once the activity is on screen, so that the events it raises are received.
     */
    public void initialise() {
        Logger.tag(TAG).debug("initialise");
        context().updateState(State.INITIAL);
        Task.call(new Callable<Void>() {
            @Override
            public Void call() {
                context().start();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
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
     * The script steps each screen back to the one before it; from the years and the receipt, back
     * leaves the flow.
     */
    public void goBack() {
        Logger.tag(TAG).debug("goBack: " + getState());
        context().call("didSelectBack");
    }

    public void goHome() {
        context().call("didSelectReturnHome");
    }

    public void didSelectLogout() {
        context().call("didSelectLogout");
    }

    /**
     * Done asks the script for the declaration before the changes are submitted.
     */
    public void didSelectDone() {
        context().call("didSelectDone");
    }

    public void selectFinancialYear(String financialYear) {
        context().call("didSelectFinancialYear", financialYear);
    }

    public void selectCcbReason(String reason) {
        context().call("didSelectCcbReason", reason);
    }

    /**
     * Hiding the declaration (back) dismisses it unanswered.
     */
    public void setReadyToSubmitVisible(boolean visible) {
        readyToSubmitVisible = visible;
        if (!visible) {
            context().call("didDismissDeclaration", false);
        }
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
        context().call("didDismissDeclaration", accepted);
    }

    public void setImportantInformationVisible(boolean visible) {
        Logger.tag(TAG).debug("setImportantInformationVisible: " + visible);
        if (!visible) {
            context().call("didDismissImportantInformation");
        }
    }

    public void dismissEntryWarning() {
        context().call("didDismissEntryWarning");
        ShowEntryWarningEvent.send(false);
    }

    public void dismissAlert(String id) {
        Logger.tag(TAG).debug("dismissAlert: " + id);
        context().call("didDismissAlert", id);
    }

    public void dismissConfirm(String id, boolean confirmed) {
        Logger.tag(TAG).debug("dismissConfirm: " + id + " " + confirmed);
        context().call("didDismissConfirm", id, confirmed);
    }

    public String getHelpText() {
        Object helpHtml = context().call("peek", "helpHtml");
        return helpHtml == null ? DHSApplication.getInstance().getString(R.string.pch_help) : helpHtml.toString();
    }

    public void onMessageShown() {
        Logger.tag(TAG).debug("onMessageShown");
        context().call("didShowBroadeningDebtMessage");
    }

    /**
     * A payment type picked on the payment types screen opens its choices.
     */
    public void selectPaymentType(PaymentType paymentType) {
        context().call("didSelectPaymentType", paymentType.getPayment());
    }

    /**
     * One choice of a payment type is selected at a time: picking one clears the others, and the
     * script is told the choice.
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
        context().call("didSelectPaymentChoice", choice.getCode());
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
            if (task.isFaulted() || task.isCancelled() || !task.getResult().isSuccess()) {
                Logger.tag(TAG).exception(task.getError(), "Failed to update payment choices");
                new SNAEvent(true, false).postSticky();
            } else {
                context().didUpdatePaymentChoices(task.getResult().getBodyAsString());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
