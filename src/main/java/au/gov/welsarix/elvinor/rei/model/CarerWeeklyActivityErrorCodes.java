/*
 * Numbers the two weekly carer activity errors so an int code and its constant can be converted
 * both ways through getCode and fromCode.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum CarerWeeklyActivityErrorCodes {

    REICarerWeeklyAmountError(0),
    REICarerWeeklyHoursError(1);


    public int code;

    CarerWeeklyActivityErrorCodes(int code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); any code other than 0 or 1 throws IllegalArgumentException.
     */
    public static final CarerWeeklyActivityErrorCodes fromCode(int code) {
        for (CarerWeeklyActivityErrorCodes entry : CarerWeeklyActivityErrorCodes.values()) {
            if (entry.code == code)
                return entry;
        }
        throw new IllegalArgumentException("Unknown CarerWeeklyActivityErrorCode " + code);
    }

    public int getCode() {
        return code;
    }
}
