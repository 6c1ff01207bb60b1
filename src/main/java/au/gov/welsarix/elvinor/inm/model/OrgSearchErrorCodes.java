/*
 * Names the organisation search error numbers and maps a raw number back to its constant by
 * scanning every value in fromCode.
 */
package au.gov.welsarix.elvinor.inm.model;

public enum OrgSearchErrorCodes {

    InvalidType(1000),
    MandatoryName(1001),
    MandatoryABN(1002),
    MandatoryCRN(1003),
    invalidName(1004),
    invalidABN(1005),
    invalidCRN(1006),
    tooShortName(1007),
    tooManyResults(1008),
    noResults(1009),
    /**
     * fromCode returns this only for exactly 9999; any other unknown number throws instead of
     * falling back to this constant.
     */
    unknownError(9999);

    private int code;

    OrgSearchErrorCodes(int code) {
        this.code = code;
    }

    public static final OrgSearchErrorCodes fromCode(int code) {
        for (OrgSearchErrorCodes state : OrgSearchErrorCodes.values()) {
            if (state.code == code)
                return state;
        }
        throw new IllegalArgumentException("Unknown OrgSearchErrorCodes " + code);
    }

    public int getCode() {
        return code;
    }
}
