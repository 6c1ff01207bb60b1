package shared.app.core.feature.fie.controller;

import au.gov.welsarix.elvinor.fie.model.State;

/**
 * Holds the income estimate flow's state and the session the flow's script runs with; the
 * activity reports the user's navigation choices here.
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

    /** Starts the flow for the base year: back at the first step. */
    public void init(String baseYear) {
        this.baseYear = baseYear;
        this.state = State.INITIAL;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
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
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean didEnterViaDashboard() {
        return didEnterViaDashboard;
    }

    public void didCompleteCountDown(String id) {
    }

    public void goBack() {
    }

    public void onDoneClicked() {
    }

    public void didSelectHome() {
    }

    public void didSelectLogout() {
    }

    public void didSelectImportCalculator() {
    }
}
