package app.core.common.data.fie.bridge;

import au.gov.welsarix.elvinor.fie.model.State;

import bolts.Task;

import java.util.List;

/**
 * What the income estimate screens and the script's callbacks ask of the flow's script context.
 */
public interface FieBridge {

    void init(String baseYear);

    void setupSession(String customerId, String gsk, String baseUrl, long systemDate, boolean eligibleForPaymentChoice,
                      String startDateLimit, String endDateLimit);

    void setupSession(String customerId, String gsk, String baseUrl, long systemDate, boolean eligibleForPaymentChoice,
                      String startDateLimit, String endDateLimit, boolean enteredViaDashboard);

    State getState();

    void setState(State state);

    Task<List<String>> createObservables();

    void removeObservables(List<String> observableIds);

    String getHelpText();

    void retrieveFie(String url);

    void getPchData(String url);

    void validateFie(String url, String payload);

    void updateFie(String url, String payload);

    void didCompleteHttpGet(String id, String body, int statusCode);

    void didCompleteHttpPost(String id, String body, int statusCode);

    void didCompleteCountDown(String id);

    void dismissAlert(String id);

    void dismissConfirm(String id, boolean confirm);

    void onDoneClicked();

    void onDeclarationAccept(boolean accepted);

    void onReasonSelected(String reason);

    void updateCustomerIncome(String income);

    void updatePartnerIncome(String income);

    void didSelectFinancialYear(String year);

    void didSelectEditIncomeComponent(String incomeComponent);

    void didSelectImportCalculator();

    void didSelectHome();

    void didSelectLogout();

    void goBack();
}
