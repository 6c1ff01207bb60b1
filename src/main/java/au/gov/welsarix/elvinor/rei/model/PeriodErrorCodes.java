/*
 * Numbers the period-level validation errors from 0 to 11, one code per constant, so getCode and
 * fromCode can convert between an int and its constant in either direction.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum PeriodErrorCodes {

    REIPeriodActivityTestMandatoryError(0),
    REIPeriodParticipationExcuseMandatoryError(1),
    REIPeriodRespiteOngoingMandatoryError(2),
    REIPeriodSubmitNotAllowedError(3),
    REIPeriodImportFulltimeStartDateMandatoryError(4),
    REIPeriodSelfEmploymentMandatoryError(5),
    REIPeriodVoluntaryWorkMandatoryError(6),
    REIPeriodHasStartedWorkMandatoryError(7),
    REIPeriodWillStartWorkMandatoryError(8),
    REIPeriodReturnToWorkOrStudyMandatoryError(9),
    REIPeriodJobKeeperError(10),
    REIPeriodJobKeeperMandatoryError(11);

    public int code;

    PeriodErrorCodes(int code) {
        this.code = code;
    }

    /**
     * Returns the constant whose code matches; since the codes are unique and contiguous, any
     * value outside 0 to 11, such as 12, throws IllegalArgumentException.
     */
    public static PeriodErrorCodes fromCode(int code) {
        for (PeriodErrorCodes entry : PeriodErrorCodes.values()) {
            if (entry.code == code)
                return entry;
        }
        throw new IllegalArgumentException("Unknown Earning Error Code " + code);
    }

    public int getCode() {
        return code;
    }
}
