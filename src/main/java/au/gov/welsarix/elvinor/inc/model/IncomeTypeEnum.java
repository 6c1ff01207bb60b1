/*
 * Lists the income types, each carrying three strings: a value that toString returns, a label for
 * display, and a camelCase key. fromValue turns any of the three forms back into the constant.
 */
package au.gov.welsarix.elvinor.inc.model;

public enum IncomeTypeEnum {
    TAXABLE_INCOME("Taxable income", "Taxable income", "taxableIncome"),
    EXEMPT_FRINGE_BENEFITS("Exempt reportable fringe benefits", "Exempt reportable fringe benefits", "exemptReportableFringeBenefits"),
    /**
     * The only constant whose value and display label differ, so either string maps back to it.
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

    IncomeTypeEnum(final String value, final String displayValue, final String portalValue) {
        this.value = value;
        this.displayValue = displayValue;
        this.portalValue = portalValue;
    }

    /**
     * Scans the constants in declaration order and returns the first one where any of the three
     * strings equals val exactly, case included. For example, "Other reportable fringe benefits"
     * and "fringeBenefitUnadjusted" both give FRINGE_BENEFITS. A null or unknown val matches
     * nothing and ends in the exception.
     */
    public static IncomeTypeEnum fromValue(final String val) {
        for (IncomeTypeEnum incomeTypeEnum : values()) {
            if (incomeTypeEnum.getValue().equals(val) ||
                    incomeTypeEnum.getDisplayValue().equals(val) ||
                    incomeTypeEnum.getPortalValue().equals(val)) {
                return incomeTypeEnum;
            }
        }
        throw new IllegalArgumentException("No Enum specified for this string " + val);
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

    /**
     * Returns the value rather than the constant name, so concatenating TAXABLE_INCOME gives
     * "Taxable income" and not "TAXABLE_INCOME".
     */
    @Override
    public String toString() {
        return this.getValue();
    }

}
