package shared.app.core.feature.fie.controller;

import app.core.common.data.fie.FieService;
import app.core.common.data.fie.bridge.FieBridge;
import au.gov.welsarix.elvinor.fie.bridge.FieJSContext;
import au.gov.welsarix.elvinor.fie.model.State;

/**
 * Holds the income estimate flow's state and the session the flow's script runs with; the
 * activity reports the user's navigation choices here and they go on to the script context.
 */
public class FieController {
    private State state = State.INITIAL;
    private String baseYear;
    private String customerId;
    private String gsk;
    private String baseUrl;
    private long systemDate;
    private boolean eligibleForPaymentChoice;
    private String startDate;
    private String endDate;
    private boolean didEnterViaDashboard;

    /** The script context the script's callbacks report back to. */
    public static FieBridge getJsCallbacks() {
        return FieJSContext.getInstance();
    }

    /** The client the script's own GET and POST requests go through. */
    public static FieService getHttpClient() {
        return FieService.getInstance();
    }

    /** Starts the flow for the base year: back at the first step, with the script started. */
    public void init(String baseYear) {
        this.baseYear = baseYear;
        this.state = State.INITIAL;
        getJsCallbacks().init(baseYear);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        getJsCallbacks().setState(state);
    }

    public String getBaseYear() {
        return baseYear;
    }

    public void setupSession(String customerId, String gsk, String baseUrl, long systemDate,
                             boolean eligibleForPaymentChoice, String startDate, String endDate,
                             boolean didEnterViaDashboard) {
        this.customerId = customerId;
        this.gsk = gsk;
        this.baseUrl = baseUrl;
        this.systemDate = systemDate;
        this.eligibleForPaymentChoice = eligibleForPaymentChoice;
        this.startDate = startDate;
        this.endDate = endDate;
        this.didEnterViaDashboard = didEnterViaDashboard;
        getJsCallbacks().setupSession(customerId, gsk, baseUrl, systemDate, eligibleForPaymentChoice,
                startDate, endDate, didEnterViaDashboard);
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean didEnterViaDashboard() {
        return didEnterViaDashboard;
    }

    public void didCompleteCountDown(String id) {
        getJsCallbacks().didCompleteCountDown(id);
    }

    public void goBack() {
        getJsCallbacks().goBack();
    }

    public void onDoneClicked() {
        getJsCallbacks().onDoneClicked();
    }

    public void didSelectHome() {
        getJsCallbacks().didSelectHome();
    }

    public void didSelectLogout() {
        getJsCallbacks().didSelectLogout();
    }

    public void didSelectImportCalculator() {
        getJsCallbacks().didSelectImportCalculator();
    }
}
