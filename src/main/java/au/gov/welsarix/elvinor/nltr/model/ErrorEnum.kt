/*
 * Numeric validation error codes, with a lookup from a code back to its constant. Each PART code
 * pairs with a CUST code: it is one higher in the 1000 range (1010/1011, 1020/1021) and ten higher
 * in the 2000 range (2001/2011, 2102/2112, 2009/2019).
 */
package au.gov.welsarix.elvinor.nltr.model

enum class ErrorEnum(val code: Int) {
    CUST_NLTR_REASON_REQ(1010),
    PART_NLTR_REASON_REQ(1011),
    CUST_LODGING_OR_NOT(1020),
    PART_LODGING_OR_NOT(1021),
    CUST_TAXABLE_INCOME_INVALID(2001),
    CUST_FRINGE_BENEFITS_INVALID(2002),
    CUST_EXEMPT_FRINGE_BENEFITS_INVALID(2102),
    CUST_SUPER_CONTRIBUTIONS_INVALID(2003),
    CUST_INVESTMENT_LOSSES_INVALID(2004),
    CUST_PENSIONS_BENEFITS_INVALID(2005),
    CUST_FOREIGN_INCOME_INVALID(2006),
    CUST_TAX_FREE_FOREIGN_INCOME_INVALID(2007),
    CUST_CHILD_SUPPORT_PAID_INVALID(2008),
    CUST_TAXABLE_INCOME_LESS_THAN_ISP(2009),
    PART_TAXABLE_INCOME_INVALID(2011),
    PART_FRINGE_BENEFITS_INVALID(2012),
    PART_EXEMPT_FRINGE_BENEFITS_INVALID(2112),
    PART_SUPER_CONTRIBUTIONS_INVALID(2013),
    PART_INVESTMENT_LOSSES_INVALID(2014),
    PART_PENSIONS_BENEFITS_INVALID(2015),
    PART_FOREIGN_INCOME_INVALID(2016),
    PART_TAX_FREE_FOREIGN_INCOME_INVALID(2017),
    PART_CHILD_SUPPORT_PAID_INVALID(2018),
    PART_TAXABLE_INCOME_LESS_THAN_ISP(2019);

    companion object ErrorEnumLookup {
        /**
         * Scans every constant in declaration order and returns the first whose code matches. A
         * code with no entry, such as 2010, which falls between the CUST and PART blocks, throws
         * `IllegalArgumentException`; it does not return null.
         */
        fun fromCode(code: Int): ErrorEnum {
            for (ee in ErrorEnum.values()) {
                if (ee.code == code) {
                    return ee
                }
            }
            throw IllegalArgumentException("Unknown error Code : $code")
        }
    }
}
