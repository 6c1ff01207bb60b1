/*
 * Lists the person-level states for earnings, carer activity and timesheet editing, each with an
 * int code 0 to 14, so a current state can be held as a number and restored through fromCode.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum PersonState {

    REIPersonEarningsState(0),
    REIPersonEarningsEditState(1),
    REIPersonAddEmployerState(2),
    REIPersonCareActivitiesState(3),
    REIPersonCareActivityEditWeekOneState(4),
    REIPersonCareActivityEditWeekTwoState(5),
    REIPersonCareActivitySelectTypeState(6),
    REIPersonCareActivityAddOrganisationState(7),
    REIPersonTimesheetWeeklyState(8),
    REIPersonTimesheetDayState(9),
    REIPersonTimesheetEditEventState(10),
    REIPersonTimesheetAddEventState(11),
    REIPersonTimesheetAddEmployerState(12),
    REIPersonCareActivityReadOnlyWeekOneState(13),
    REIPersonTimesheetAddCareActivityState(14);

    public int code;

    PersonState(int code) {
        this.code = code;
    }

    /**
     * Linear search over values(); a number outside 0 to 14 throws IllegalArgumentException, so a
     * stored number must be one that getCode produced.
     */
    public static PersonState fromCode(int num) {

        for (PersonState personState : PersonState.values()) {
            if (personState.code == num) {
                return personState;
            }
        }
        throw new IllegalArgumentException("Unknown State Code (" + num);
    }

    public int getCode() {
        return code;
    }
}
