/*
 * Lists the income categories, each with a stored label, a label for display and the key used for
 * it in the JSON built by IncomeDetails. fromValue maps any of those three strings back to its
 * constant.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

public enum IncomeTypeEnum {

    TAXABLE_INCOME("Taxable income", "Taxable income", "taxableIncome"),
    EXEMPT_FRINGE_BENEFITS("Exempt reportable fringe benefits", "Exempt reportable fringe benefits", "exemptReportableFringeBenefits"),
    /**
     * The only constant whose display label differs from its stored label.
     */
    FRINGE_BENEFITS("Reportable fringe benefits", "Other reportable fringe benefits", "fringeBenefitUnadjusted"),
    SUPER_CONTRIBUTION("Reportable super contributions", "Reportable super contributions", "reportableSuperContribution"),
    NET_INVESTMENT_LOSS("Total net investment losses", "Total net investment losses", "netInvestmentLoss"),
    TAX_FREE_PENSION_BENEFIT("Tax free pensions and benefits", "Tax free pensions and benefits", "taxFreePensionBenefit"),
    FOREIGN_INCOME("Foreign income", "Foreign income", "foreignIncome"),
    TAX_EXEMPT_FOREIGN_INCOME("Tax exempt foreign income", "Tax exempt foreign income", "taxExemptForeignIncome"),
    CHILD_MAINTENANCE_PAID("Child support paid", "Child support paid", "childMaintenanceExpenditureUnadjusted");

    private final String value;
    private final String displayValue;
    private final String portalValue;

    IncomeTypeEnum(String value, String displayValue, String portalValue) {
        this.value = value;
        this.displayValue = displayValue;
        this.portalValue = portalValue;
    }

    /**
     * Each constant is tested against all three strings in declaration order, and the first
     * constant with any matching string wins. For example, both "fringeBenefitUnadjusted" and
     * "Other reportable fringe benefits" give FRINGE_BENEFITS. The match is exact, and null or an
     * unknown string throws IllegalArgumentException naming the value.
     */
    public static IncomeTypeEnum fromValue(String value) {
        for (IncomeTypeEnum incomeTypeEnum : values()) {
            if (incomeTypeEnum.getValue().equals(value) || incomeTypeEnum.getDisplayValue().equals(value) || incomeTypeEnum.getPortalValue().equals(value)) {
                return incomeTypeEnum;
            }
        }
        throw new IllegalArgumentException("No Enum specified for this string " + value);
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getPortalValue() {
        return portalValue;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
