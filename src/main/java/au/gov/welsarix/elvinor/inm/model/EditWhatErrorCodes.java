/*
 * Names the amount-related error numbers as constants and turns a raw number back into its
 * constant through a linear scan in fromCode.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum EditWhatErrorCodes {
    /**
     * The numbers have gaps: 1003 and 1007 to 1018 have no constant, so fromCode throws
     * IllegalArgumentException for them.
     */
    mandatoryAmount(1001),
    invalidAmount(1002),
    amountTooSmall(1004),
    amountTooLarge(1005),
    insufficientFunds(1006),
    orgAmountTooSmall(1019),
    orgAmountTooLarge(1020);

    private int code;

    EditWhatErrorCodes(int code) {
        this.code = code;
    }

    public static final EditWhatErrorCodes fromCode(int code) {
        for (EditWhatErrorCodes state : EditWhatErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown EditWhatErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
