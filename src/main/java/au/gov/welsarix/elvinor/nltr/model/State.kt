/*
 * Named steps of the flow, each keyed by a string code equal to its constant name, with a reverse
 * lookup from code to constant.
 */
package au.gov.welsarix.elvinor.nltr.model

enum class State(val code: String) {
    INITIAL("INITIAL"),
    LODGING("LODGING"),
    INCOME("INCOME"),
    REVIEW("REVIEW"),
    RECEIPT("RECEIPT"),

    TAXABLE_INCOME("TAXABLE_INCOME"),
    PAID_TAX("PAID_TAX"),
    EXEMPT_FRINGE_BENEFITS("EXEMPT_FRINGE_BENEFITS"),
    FRINGE_BENEFITS("FRINGE_BENEFITS"),
    SUPER_CONTRIBUTIONS("SUPER_CONTRIBUTIONS"),
    INVESTMENT_LOSSES("INVESTMENT_LOSSES"),
    PENSIONS_AND_BENEFITS("PENSIONS_AND_BENEFITS"),
    FOREIGN_INCOME("FOREIGN_INCOME"),
    TAX_FREE_FOREIGN_INCOME("TAX_FREE_FOREIGN_INCOME"),
    CHILD_SUPPORT_PAID("CHILD_SUPPORT_PAID"),
    CHILD_SUPPORT_RECEIVED("CHILD_SUPPORT_RECEIVED"),

    LODGING_RECEIPT("LODGING_RECEIPT"),
    YEAR_SELECTION("YEAR_SELECTION")

    ;

    companion object StateLookup {
        /**
         * Linear scan comparing codes with case-sensitive `==`. "RECEIPT" maps to `RECEIPT`, but
         * "receipt" or any unlisted string throws `IllegalArgumentException`, so callers that
         * might pass other text must screen it first, as `StateEvent` does for "undefined".
         */
        fun fromCode(code: String): State {
            for (ee in State.values()) {
                if (ee.code == code) {
                    return ee
                }
            }

            throw IllegalArgumentException("Unknown State Code : $code")
        }
    }
}
