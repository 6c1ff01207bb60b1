/*
 * Ten income amounts are kept as strings and set one at a time; toJson writes them all under keys
 * matching their field names. With zeroIfEmpty true, a null or empty amount is written as "0".
 * With it false, the value is passed as it is, and JSONObject.put removes the key when the value
 * is null, so missing amounts are left out of the result. The empty flag is only stored and read
 * back; it has no effect on the JSON.
 */
package au.gov.welsarix.elvinor.inc.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the income details of a financial year and writes them as a {@link JSONObject}.
 */
public class IncomeDetails implements Serializable {

    /**
     * Kept as given; nothing here checks that they are numbers.
     */
    private String childMaintenanceExpenditureUnadjusted, foreignIncome, exemptReportableFringeBenefits, fringeBenefitUnadjusted,
            netInvestmentLoss, rentalPropertyLoss, reportableSuperContribution, taxExemptForeignIncome,
            taxFreePensionBenefit, taxableIncome;
    /**
     * Set and read by callers; nothing here derives it from the amounts.
     */
    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setChildMaintenanceExpenditureUnadjusted(String childMaintenanceExpenditureUnadjusted) {
        this.childMaintenanceExpenditureUnadjusted = childMaintenanceExpenditureUnadjusted;
    }

    public void setForeignIncome(String foreignIncome) {
        this.foreignIncome = foreignIncome;
    }

    public void setExemptReportableFringeBenefits(String exemptReportableFringeBenefits) {
        this.exemptReportableFringeBenefits = exemptReportableFringeBenefits;
    }

    public void setFringeBenefitUnadjusted(String fringeBenefitUnadjusted) {
        this.fringeBenefitUnadjusted = fringeBenefitUnadjusted;
    }

    public void setNetInvestmentLoss(String netInvestmentLoss) {
        this.netInvestmentLoss = netInvestmentLoss;
    }

    public void setRentalPropertyLoss(String rentalPropertyLoss) {
        this.rentalPropertyLoss = rentalPropertyLoss;
    }

    public void setReportableSuperContribution(String reportableSuperContribution) {
        this.reportableSuperContribution = reportableSuperContribution;
    }

    public void setTaxExemptForeignIncome(String taxExemptForeignIncome) {
        this.taxExemptForeignIncome = taxExemptForeignIncome;
    }

    public void setTaxFreePensionBenefit(String taxFreePensionBenefit) {
        this.taxFreePensionBenefit = taxFreePensionBenefit;
    }

    public void setTaxableIncome(String taxableIncome) {
        this.taxableIncome = taxableIncome;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Each call builds a new object, so later setter calls do not change JSON already returned.
     */
    public JSONObject toJson(boolean zeroIfEmpty) throws JSONException {
        JSONObject json = new JSONObject();

        json.put("childMaintenanceExpenditureUnadjusted", getValue(zeroIfEmpty, childMaintenanceExpenditureUnadjusted));
        json.put("foreignIncome", getValue(zeroIfEmpty, foreignIncome));
        json.put("exemptReportableFringeBenefits", getValue(zeroIfEmpty, exemptReportableFringeBenefits));
        json.put("fringeBenefitUnadjusted", getValue(zeroIfEmpty, fringeBenefitUnadjusted));
        json.put("netInvestmentLoss", getValue(zeroIfEmpty, netInvestmentLoss));
        json.put("rentalPropertyLoss", getValue(zeroIfEmpty, rentalPropertyLoss));
        json.put("reportableSuperContribution", getValue(zeroIfEmpty, reportableSuperContribution));
        json.put("taxExemptForeignIncome", getValue(zeroIfEmpty, taxExemptForeignIncome));
        json.put("taxFreePensionBenefit", getValue(zeroIfEmpty, taxFreePensionBenefit));
        json.put("taxableIncome", getValue(zeroIfEmpty, taxableIncome));

        return json;
    }

    private String getValue(boolean zeroIfEmpty, String value) {
        // TextUtils.isEmpty counts null and "" as empty, but not blank text: with zeroIfEmpty
        // true, null becomes "0" while " " is kept as it is.
        if (zeroIfEmpty && TextUtils.isEmpty(value)) {
            return "0";
        } else {
            // With zeroIfEmpty false a null comes back unchanged, which put in toJson then leaves
            // out.
            return value;
        }
    }
}
