/*
 * Holds one person's income figures as strings and writes them into a JSON object. The empty flag
 * is set by the caller and is not worked out from the figures. IncomeSummary reads that flag to
 * decide whether this person appears at all. toJson runs every figure through getValue, so one
 * flag decides whether missing figures become "0" or stay as they are.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetails implements Serializable {

    /**
     * Changed only through setEmpty; filling in the figures leaves it as it was.
     */
    private boolean empty;
    private String exemptReportableFringeBenefits;
    private String fringeBenefitUnadjusted;
    private String netInvestmentLoss;
    private String rentalPropertyLoss;
    private String reportableSuperContribution;
    private String taxExemptForeignIncome;
    private String taxFreePensionBenefit;
    private String taxableIncome;
    private String foreignIncome;
    private String childMaintenanceExpenditureUnadjusted;

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "0" when the flag is set,
     * while a blank such as " " is kept. With the flag off, the value passes through unchanged.
     */
    private String getValue(boolean zeroIfEmptyOrNull, String value) {
        if (zeroIfEmptyOrNull && TextUtils.isEmpty(value)) {
            value = "0";
        }
        return value;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setChildMaintenanceExpenditureUnadjusted(String childMaintenanceExpenditureUnadjusted) {
        this.childMaintenanceExpenditureUnadjusted = childMaintenanceExpenditureUnadjusted;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setExemptReportableFringeBenefits(String exemptReportableFringeBenefits) {
        this.exemptReportableFringeBenefits = exemptReportableFringeBenefits;
    }

    public void setForeignIncome(String foreignIncome) {
        this.foreignIncome = foreignIncome;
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

    /**
     * Each key is the same string as the matching IncomeTypeEnum portal value. With
     * zeroIfEmptyOrNull false, a null figure goes to JSONObject.put, which removes the key instead
     * of storing it. A figure that was never set is therefore absent from the output, while an
     * empty string is still written as "".
     */
    public JSONObject toJson(boolean zeroIfEmptyOrNull) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("childMaintenanceExpenditureUnadjusted", getValue(zeroIfEmptyOrNull, childMaintenanceExpenditureUnadjusted));
        json.put("foreignIncome", getValue(zeroIfEmptyOrNull, foreignIncome));
        json.put("exemptReportableFringeBenefits", getValue(zeroIfEmptyOrNull, exemptReportableFringeBenefits));
        json.put("fringeBenefitUnadjusted", getValue(zeroIfEmptyOrNull, fringeBenefitUnadjusted));
        json.put("netInvestmentLoss", getValue(zeroIfEmptyOrNull, netInvestmentLoss));
        json.put("rentalPropertyLoss", getValue(zeroIfEmptyOrNull, rentalPropertyLoss));
        json.put("reportableSuperContribution", getValue(zeroIfEmptyOrNull, reportableSuperContribution));
        json.put("taxExemptForeignIncome", getValue(zeroIfEmptyOrNull, taxExemptForeignIncome));
        json.put("taxFreePensionBenefit", getValue(zeroIfEmptyOrNull, taxFreePensionBenefit));
        json.put("taxableIncome", getValue(zeroIfEmptyOrNull, taxableIncome));
        return json;
    }
}
