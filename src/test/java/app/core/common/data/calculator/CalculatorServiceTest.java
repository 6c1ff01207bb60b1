package app.core.common.data.calculator;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;
import au.gov.welsarix.elvinor.inc.model.FrequencyEnum;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;
import bolts.Task;
import income.api.DefaultIncomeService;

/** The calculator's summary the income estimate imports for its session. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorServiceTest {

    @After
    public void tearDown() {
        // The account session keeps its store across tests: signed out again for the next ones.
        AccountSession.getInstance().preferences.removeKeys(Arrays.asList(PreferencesEnum.CRN, PreferencesEnum.MYGOV_CRN));
        DefaultIncomeService.reset();
    }

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    private static JSONArray summary(Date date) throws Exception {
        Task<String> task = CalculatorService.getInstance().importSummary(date, false);
        task.waitForCompletion();
        return new JSONArray(task.getResult());
    }

    @Test
    public void theSummaryIsForTheDatesFinancialYearAndFromAprilToJuneAlsoTheNext() throws Exception {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
        // Signed in through the store the account session reads (and tearDown clears): the app's
        // PreferenceStore instance may stand on an earlier test's application.
        AccountSession.getInstance().preferences.setString(PreferencesEnum.CRN, "123456789A");
        AccountSession.getInstance().preferences.setString(PreferencesEnum.MYGOV_CRN, "123456789A");
        Income income = new Income();
        income.setAmountPerDay("100");
        income.setStartDate("2026-07-01");
        income.setEndDate("2026-07-11");
        income.setFinancialYear("2027");
        income.setFrequency(FrequencyEnum.WEEKLY);
        income.setIncomeType(IncomeTypeEnum.TAXABLE_INCOME);
        income.setWho(WhoEnum.Self);
        DefaultIncomeService.getInstance().client.insertIncome(income);

        JSONArray august = summary(date(2026, Calendar.AUGUST, 3));
        assertEquals(1, august.length());
        assertEquals("2027", august.getJSONObject(0).getString("financialYear"));
        assertEquals("1000", august.getJSONObject(0).getJSONObject("self").getString("taxableIncome"));

        JSONArray may = summary(date(2026, Calendar.MAY, 20));
        assertEquals(2, may.length());
        assertEquals("2026", may.getJSONObject(0).getString("financialYear"));
        assertEquals("2027", may.getJSONObject(1).getString("financialYear"));
    }
}
