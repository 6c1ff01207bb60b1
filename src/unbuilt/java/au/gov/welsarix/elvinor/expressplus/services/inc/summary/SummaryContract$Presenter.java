/*
 * Actions the summary view forwards to its presenter: lifecycle, refresh, loading, adding and
 * selecting incomes.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.summary;

import au.gov.welsarix.elvinor.expressplus.services.inc.model.Income;

public interface SummaryContract$Presenter
{
    void start();

    void stop();

    void refresh();

    void addIncome();

    void loadIncomes();

    void onIncomeSelected(Income income);

    void onDestroy();
}
