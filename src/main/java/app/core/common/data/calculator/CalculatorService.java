package app.core.common.data.calculator;

import bolts.Task;

import income.api.DefaultIncomeService;

import java.util.Date;

/**
 * The income calculator's data as other features import it.
 */
public class CalculatorService {

    private static final CalculatorService instance = new CalculatorService();

    public static CalculatorService getInstance() {
        return instance;
    }

    /**
     * The calculator's income summary (JSON) for the financial year of the date. Without a signed-in
     * account the task fails.
     */
    public Task<String> importSummary(Date date, boolean detailed) {
        return Task.call(DefaultIncomeService::getInstance)
                .onSuccessTask(task -> task.getResult().getSummaryForDate(date, detailed));
    }
}
