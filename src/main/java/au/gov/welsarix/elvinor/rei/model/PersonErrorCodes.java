/*
 * Numbers the person-level validation errors, covering organisation, activity start date and
 * timesheet checks, with codes 0 to 8 that getCode and fromCode convert both ways.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum PersonErrorCodes {

    REIPersonOrganisationMandatoryError(0),
    REIPersonActivityStartDateMandatoryError(1),
    REIPersonOrganisationExistsError(2),
    REIPersonTimesheetActivitySelectionError(3),
    REIPersonTimesheetRateError(4),
    REIPersonTimesheetHoursError(5),
    REIPersonTimesheetMandatoryError(6),
    REIPersonTimesheetJobError(7),
    REIPersonOrganisationInvalidError(8);


    public int code;

    PersonErrorCodes(int code) {
        this.code = code;
    }

    /**
     * An unmatched code, for example 9, throws IllegalArgumentException rather than yielding null.
     */
    public static final PersonErrorCodes fromCode(int code) {
        for (PersonErrorCodes entry : PersonErrorCodes.values()) {
            if (entry.code == code)
                return entry;
        }
        throw new IllegalArgumentException("Unknown Earning Error Code " + code);
    }

    public int getCode() {
        return code;
    }
}
