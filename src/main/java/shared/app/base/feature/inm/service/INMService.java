package shared.app.base.feature.inm.service;

import bolts.Task;

/**
 * The income management backend calls the script asks for: each gives the response body.
 */
public interface INMService {
    Task<String> getSummary(String url);

    Task<String> getExpensesSummaryData(String url);

    Task<String> getExpensesHistoryData(String url);

    Task<String> getOrgValidationData(String url);

    Task<String> getIMHistory(String url);

    Task<String> getBasicsCardHistory(String url);

    Task<String> retrieveOrgSearchResults(String url);

    Task<String> updateBalanceOnEftposReceipt(String url, String json);

    Task<String> transferFunds(String url, String json);

    Task<String> updatePaymentData(String url, String json);
}
