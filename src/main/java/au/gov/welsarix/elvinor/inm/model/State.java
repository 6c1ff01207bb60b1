/*
 * Lists the view model states as constants whose string codes are identical to their names, with
 * fromCode mapping a code string back to its constant.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum State {
    INITIAL("INITIAL"),
    BASICSCARD_ABOUT_TO_EXPIRE("BASICSCARD_ABOUT_TO_EXPIRE"),
    SUMMARY("SUMMARY"),
    INM_HISTORY("INM_HISTORY"),
    BASICSCARD_HISTORY("BASICSCARD_HISTORY"),
    TRANSFER_FUNDS_AMOUNT_INPUT("TRANSFER_FUNDS_AMOUNT_INPUT"),
    TRANSFER_FUNDS_SUCCEEDED("TRANSFER_FUNDS_SUCCEEDED"),
    UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED("UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED"),
    TRANSFER_FUNDS_AMOUNT_CONFIRMATION("TRANSFER_FUNDS_AMOUNT_CONFIRMATION"),
    ADD_PAYMENT("ADD_PAYMENT"),
    ORG_SEARCH("ORG_SEARCH"),
    ORG_SEARCH_RESULT("ORG_SEARCH_RESULT"),
    CONFIRM_CANCEL_ADD("CONFIRM_CANCEL_ADD"),
    ADD_PAYMENT_WHO("ADD_PAYMENT_WHO"),
    ADD_PAYMENT_WHAT("ADD_PAYMENT_WHAT"),
    ADD_PAYMENT_REVIEW("ADD_PAYMENT_REVIEW"),
    ADD_PAYMENT_RECEIPT("ADD_PAYMENT_RECEIPT"),
    EXPENSES_HISTORY("EXPENSES_HISTORY");

    private String code;

    State(String code) {
        this.code = code;
    }

    /**
     * For null, equals returns false on every constant, so the result is IllegalArgumentException,
     * not NullPointerException.
     */
    public static State fromCode(String code) {
        for (State state : State.values()) {
            // The match is exact and case-sensitive, so "summary" does not find SUMMARY.
            if (state.code.equals(code))
                return state;
        }
        throw new IllegalArgumentException("Unknown State Code: " + code);
    }

    public String getCode() {
        return code;
    }
}
