/*
 * Pairs the two customer reference number error numbers, 1001 and 1002, with constants and looks a
 * raw number up by scanning the values.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum EditWhoErrorCodes {

    /**
     * EditWhatErrorCodes reuses 1001 and 1002 for other errors, so the enum used for the lookup
     * decides the meaning.
     */
    MandatoryCustRefNum(1001),
    InvalidCustRefNum(1002);

    private int code;

    EditWhoErrorCodes(int code) {
        this.code = code;
    }

    public static final EditWhoErrorCodes fromCode(int code) {
        for (EditWhoErrorCodes state : EditWhoErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown EditWhoErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
