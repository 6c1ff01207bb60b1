/*
 * Maps each kind of carer activity to a display literal and a three-letter code; byLiteral turns a
 * displayed label back into a constant, and getCode gives the short code for that constant.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum CarerActivityType {

    PAID_EMPLOYMENT("Paid Employment", "EMP"),
    STUDY("Study", "STU"),
    VOLUNTARY_WORK("Voluntary Work", "VOL"),
    TRAINING("Training", "TRG"),
    GRANT_OR_SCHOLARSHIP("Grant or Scholarship", "GRA"),
    TERMINATION_PAYMENT("Termination Payment", "TER"),
    LEAVE_PAYMENT("Leave Payment", "LEA"),
    PROFESSIONAL_SPORTING_PAYMENT("Professional Sporting Payment", "SPO"),
    SALES_COMMISSION("Sales Commission", "SAL"),
    SELF_EMPLOYMENT("Self Employment", "SEL");

    public String literal;
    public String code;

    CarerActivityType(String literal, String code) {
        this.literal = literal;
        this.code = code;
    }

    /**
     * Exact, case-sensitive match on the literal, e.g. "Study" gives STUDY but "study" gives null;
     * null or unmatched input returns null rather than throwing.
     */
    public static CarerActivityType byLiteral(String literal) {
        if (literal == null) {
            return null;
        }
        for (CarerActivityType type : CarerActivityType.values()) {
            if (type.getLiteral().equals(literal)) {
                return type;
            }
        }

        return null;
    }

    public String getCode() {
        return this.code;
    }

    public String getLiteral() {
        return this.literal;
    }
}
