/*
 * Turns stored income records into a JSON array of yearly summaries, each holding Self and Partner
 * details. Callers set year, includeNext and fullDetail before call runs. call then builds one
 * summary for year and, when includeNext is set, a second for year + 1, serialises each with
 * toJson, logs the string and returns it. buildDetails maps each record's income type onto one
 * IncomeDetails field, with the amount rounded to a whole number.
 */
package income.api;

import app.income.IncomeDao;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.model.IncomeDetails;
import au.gov.welsarix.elvinor.inc.model.IncomeSummary;
import au.gov.welsarix.elvinor.inc.model.WhoEnum;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;

public class IncomeSummaryCallable implements Callable<String> {

    public IncomeDao incomeClient;
    public boolean fullDetail;
    public boolean includeNext;
    public int year;

    /**
     * Only the DAO is set here; year stays 0 and both flags stay false until the setters are
     * called.
     */
    public IncomeSummaryCallable(IncomeDao client){
        this.incomeClient = client;
    }

    @Override
    public String call() throws Exception {
        JSONArray json = new JSONArray();
        json.put(buildSummary("" + year).toJson(true, fullDetail));
        if(includeNext)
            json.put(buildSummary("" + (year + 1)).toJson(true, fullDetail));
        String income =  json.toString();
        Logger.tag("IncomeSummaryCallable").log(income);
        return income;
    }

    public final IncomeDetails buildDetails(WhoEnum who, String financialYear){
        IncomeDetails details = new IncomeDetails();
        List<Income> items = incomeClient.getIncomeSummaryForWho(financialYear, who);
        // An empty list marks the details empty and leaves every field unset.
        details.setEmpty(items.isEmpty());
        for(Income item: items){
            // "1234.5" parses to 1234.5f and rounds to 1235, while a non-numeric amount throws
            // NumberFormatException and fails the whole call.
            String rounded = "" + Math.round(Float.parseFloat(item.getAmount())); //rounded to a whole number
            // Types not listed are skipped, and a second record of the same type overwrites the
            // first rather than adding to it.
            switch (item.getIncomeType()){
                case CHILD_MAINTENANCE_PAID:
                    details.setChildMaintenanceExpenditureUnadjusted(rounded);
                    break;
                case FOREIGN_INCOME:
                    details.setForeignIncome(rounded);
                    break;
                case EXEMPT_FRINGE_BENEFITS:
                    details.setExemptReportableFringeBenefits(rounded);
                    break;
                case FRINGE_BENEFITS:
                    details.setFringeBenefitUnadjusted(rounded);
                    break;
                case TAX_EXEMPT_FOREIGN_INCOME:
                    details.setTaxExemptForeignIncome(rounded);
                    break;
                case TAX_FREE_PENSION_BENEFIT:
                    details.setTaxFreePensionBenefit(rounded);
                    break;
                case TAXABLE_INCOME:
                    details.setTaxableIncome(rounded);
                    break;
                case SUPER_CONTRIBUTION:
                    details.setReportableSuperContribution(rounded);
                    break;
                case NET_INVESTMENT_LOSS:
                    details.setNetInvestmentLoss(rounded);
                    break;
            }
        }
        return details;
    }

    /**
     * Queries the DAO twice for the same year string, once for Self and once for Partner.
     */
    public final IncomeSummary buildSummary(String financialYear){
        IncomeSummary summary = new IncomeSummary();
        summary.setSelf(buildDetails(WhoEnum.Self, financialYear));
        summary.setPartner(buildDetails(WhoEnum.Partner, financialYear));
        summary.setFinancialYear(financialYear);
        return summary;
    }

    public void setIncludeNext(boolean includeNext) {
        this.includeNext = includeNext;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setFullDetail(boolean fullDetail) {
        this.fullDetail = fullDetail;
    }
}
