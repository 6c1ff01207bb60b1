package repository;

import app.core.common.modules.services.IncServices;

import income.api.DefaultIncomeService;
import income.api.IncomeService;

import quanolia.QuanoLiaListener;

/**
 * Where the income calculator's screens reach its stored incomes and its script.
 */
public final class IncomeRepository {

    private static final SummaryStore summaryStore = new SummaryStore();

    private IncomeRepository() {
    }

    public static IncomeService getIncomeService() {
        return DefaultIncomeService.getInstance();
    }

    public static IncomeService getService() {
        return DefaultIncomeService.getInstance();
    }

    public static QuanoLiaListener getJsListener() {
        return IncServices.getScriptEngine();
    }

    public static SummaryStore getSummaryStore() {
        return summaryStore;
    }

    /**
     * Hands an income summary read from the stored incomes to the calculator's script.
     */
    public static final class SummaryStore {
        public void update(String summaryJson) {
            getJsListener().validateField(summaryJson);
        }
    }
}
