/*
 * Pairs the one update error number, 3000, with a constant and turns a raw number back into it
 * through fromCode.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum UpdateBorErrorCodes {
    INMUpdateFailedError(3000);

    private int code;

    UpdateBorErrorCodes(int code) {
        this.code = code;
    }

    public static final UpdateBorErrorCodes fromCode(int code) {
        for (UpdateBorErrorCodes state : UpdateBorErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown UpdateBorErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
