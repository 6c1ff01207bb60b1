/*
 * Gives each employment earnings validation error a stable int code from 0 to 5, so errors can be
 * passed as numbers and turned back into constants with fromCode.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum EarningErrorCodes {

    REIEmploymentEarningsAmountMandatoryError(0),
    REIEmploymentEarningsHoursMandatoryError(1),
    REIEmploymentEarningsFulltimeDeclarationMandatoryError(2),
    REIEmploymentEarningsFulltimeStartDateMandatoryError(3),
    REIEmploymentEarningsAmountError(4),
    REIEmploymentEarningsHoursError(5);


    public int code;

    EarningErrorCodes(int code) {
        this.code = code;
    }

    /**
     * Scans values() for a matching code; 6 or any negative number throws IllegalArgumentException
     * instead of returning null.
     */
    public static final EarningErrorCodes fromCode(int code) {
        for (EarningErrorCodes entry : EarningErrorCodes.values()) {
            if (entry.code == code)
                return entry;
        }
        throw new IllegalArgumentException("Unknown Earning Error Code " + code);
    }

    public int getCode() {
        return code;
    }
}
