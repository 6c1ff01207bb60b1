/*
 * Async income operations keyed by account string or record id, each returning a bolts Task;
 * DefaultIncomeService implements them over an IncomeDao.
 */
package income.api;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import bolts.Task;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IncomeService {

    Task<Boolean> deleteIncome(long currentId);
    Task<Boolean> insertIncome(Income currentIncome);
    Task<Boolean> updateIncome(Income income);
    Task<Void> setIncomeTypes(String account, List<IncomeTypeEnum> types);
    Task<List<Income>> getIncomes(String account);
    /**
     * year is a numeric string here, whereas getSummaryForDate works the year out from a date.
     */
    Task<String> getIncomeSummary(String year, boolean detailed);
    Task<String> getSummaryForDate(Date date, boolean detailed);
    Task<List<IncomeTypeEnum>> getRemainingIncomeTypes(final String account);
    Task<Map<WhoEnum, List<Income>>> getIncomesByWho(String account, IncomeTypeEnum type);

}
