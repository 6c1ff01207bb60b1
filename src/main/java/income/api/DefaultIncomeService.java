/*
 * Runs income reads and writes against one IncomeDao, bound at construction to the CRN of the
 * current session. Each DAO call is wrapped in a bolts Task on a background thread, so failures
 * surface as faulted tasks rather than on the caller. getInstance hands out a lazily created
 * shared instance and reset drops it, so the next getInstance builds a fresh DAO for whatever
 * account is then in session. Summary requests build a new IncomeSummaryCallable per call and
 * return its JSON string.
 */
package income.api;

import app.income.IncomeDao;

import au.gov.welsarix.elvinor.common.accounts.AccountNotFoundException;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import bolts.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class DefaultIncomeService implements IncomeService {
    public IncomeDao client;
    public IncomeSummaryCallable summaryCallable;
    public static DefaultIncomeService instance;

    public static void reset(){ instance = null; }

    /**
     * With no CRN in session this throws a RuntimeException wrapping AccountNotFoundException, so
     * getInstance fails the same way and no instance is stored.
     */
    public DefaultIncomeService(){

            try {
                client = new IncomeDao(
                        DHSApplication.getInstance(),
                        AccountSession.getInstance().requireCrn()
                );
                summaryCallable = new IncomeSummaryCallable(client);
            }
            catch (AccountNotFoundException e){
                    throw new RuntimeException(e);
            }
    }

    public static DefaultIncomeService getInstance(){

        if(instance == null){
            instance = new DefaultIncomeService();
        }
        return instance;
    }

    @Override
    public Task<Boolean> deleteIncome(final long currentId) {
       return Task.callInBackground(new Callable<Boolean>() {
           @Override
           public Boolean call() throws Exception {
               return getClient()
                       .deleteIncome(currentId);
           }
       });
    }

    @Override
    public Task<Boolean> insertIncome(final Income currentIncome) {

        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return getClient()
                        .insertIncome(currentIncome);
            }
        });
    }

    @Override
    public Task<Boolean> updateIncome(final Income income)
    {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Any value above zero from the DAO becomes true; zero or below becomes false.
                return  getClient()
                        .updateIncome(income) > 0;
            }
        });
    }

    @Override
    public Task<Void> setIncomeTypes(final String account, final List<IncomeTypeEnum> types) {
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                getClient()
                      .saveIncomeTypes(account, types);
                return null;
            }
        });

    }

    @Override
    public Task<List<Income>> getIncomes(final String account) {
        return Task.callInBackground(new Callable<List<Income>>() {
            @Override
            public List<Income> call() throws Exception {
                return getClient()
                       .getIncomeSummary(account);
            }
        });
    }

    @Override
    public Task<String> getIncomeSummary(String year, boolean detailed) {
        // The settings go onto a callable for this request alone and are read only when it runs.
        IncomeSummaryCallable summaryCallable = new IncomeSummaryCallable(client);
        summaryCallable.setFullDetail(detailed);
        // parseInt runs on the calling thread, so a non-numeric year throws NumberFormatException
        // here instead of faulting the returned task.
        summaryCallable.setYear(Integer.parseInt(year));
        summaryCallable.setIncludeNext(false);
        return Task.callInBackground(summaryCallable);
    }

    @Override
    public Task<String> getSummaryForDate(Date date, boolean detailed) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int month = c.get(Calendar.MONTH);
        // April to June (months 3 to 5) also adds the following year: 10 May 2020 gives month 4,
        // year 2020 and includeNext true, so summaries for 2020 and 2021; 15 Aug 2020 gives month
        // 7, year 2021 and includeNext false.
        boolean includeNext = month >= 3 && month <= 5;
        //month index starts from 0
        //if the month is within July to December the year moves to the next calendar year
        int nextStartYear =  month >= 6 ?  1 : 0;
        int year = c.get(Calendar.YEAR) + nextStartYear;
        IncomeSummaryCallable summaryCallable = new IncomeSummaryCallable(client);
        summaryCallable.setFullDetail(detailed);
        summaryCallable.setYear(year);
        summaryCallable.setIncludeNext(includeNext);
        return Task.callInBackground(summaryCallable);
    }

    @Override
    public Task<List<IncomeTypeEnum>> getRemainingIncomeTypes(final String account) {
        return Task.callInBackground(new Callable<List<IncomeTypeEnum>>() {
            @Override
            public List<IncomeTypeEnum> call() throws Exception {
                List<IncomeTypeEnum> types =    getClient()
                        .getIncomeTypes(account);
                // Copied into an ArrayList because the fixed-size list from Arrays.asList cannot
                // remove elements; the result keeps enum declaration order, minus the types
                // already saved for the account.
                List<IncomeTypeEnum> allTypes = new ArrayList<>(Arrays.asList(IncomeTypeEnum.values()));
                allTypes.removeAll(types);
                return allTypes;
            }
        });
    }

    @Override
    public Task<Map<WhoEnum, List<Income>>> getIncomesByWho(final String account, final IncomeTypeEnum type) {
        return Task.callInBackground(new Callable<Map<WhoEnum, List<Income>>>() {
            @Override
            public Map<WhoEnum, List<Income>> call() throws Exception {
                // The map always holds exactly Self and Partner, each filled by its own DAO query,
                // run one after the other.
                Map<WhoEnum, List<Income>> map = new HashMap<>();
                map.put(WhoEnum.Self, getClient().getIncomesByType(account, type, WhoEnum.Self));
                map.put(WhoEnum.Partner, getClient().getIncomesByType(account, type, WhoEnum.Partner));
                return map;
            }
        });
    }

    private IncomeDao getClient(){
        return client;
    }
}
