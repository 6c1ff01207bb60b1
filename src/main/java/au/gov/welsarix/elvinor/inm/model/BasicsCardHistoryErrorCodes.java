/*
 * Pairs the one basics card history error number, 3000, with a named constant and turns a raw
 * number back into that constant through fromCode.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum BasicsCardHistoryErrorCodes {
    INMDataInvalidError(3000);

    private int code;

    BasicsCardHistoryErrorCodes(int code) {
        this.code = code;
    }

    public static final BasicsCardHistoryErrorCodes fromCode(int code) {
        for (BasicsCardHistoryErrorCodes state : BasicsCardHistoryErrorCodes.values()) {
            // Any number other than 3000 falls through to the throw below rather than yielding
            // null.
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown BasicsCardHistoryErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
