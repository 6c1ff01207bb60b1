/*
 * Enumerates the top-level states, from period summary through declarations, timesheets,
 * submission and job keeper questions, each tagged with an int code 0 to 25 so a state can be
 * stored as a number and recovered by fromCode.
 */
package au.gov.welsarix.elvinor.rei.model;

public enum State {

    REIPeriodSummaryState(0),
    REICustomerDetailsState(1),
    REIPartnerDetailsState(2),
    REIActivityTestDeclarationState(3),
    REIParticipationExcuseDeclarationState(4),
    REIRespiteDeclarationState(5),
    REIReadyToSubmitState(6),
    REIEndState(7),
    REITimesheetState(8),
    REIPeriodInfoMessagesState(9),
    REIPeriodIneligibleState(10),
    REICeasedEmploymentDeclarationState(11),
    REISubmitFailureState(12),
    REIAlreadyReportedState(13),
    REIViewHistoricalPeriodState(14),
    REIConfirmImportTimesheetState(15),
    REITimesheetDeclareFulltimeState(16),
    REIOpenTT130State(17),
    REIUpdateEmploymentStatusState(18),
    REIUpdateEmploymentStatusDeclarationState(19),
    REIUpdateEmploymentStatusReceiptState(20),
    REISelfEmploymentVoluntaryWorkDeclarationState(21),
    REIFullTimeEmploymentNoIncomeDeclarationState(22),
    REIReturnToWorkOrStudy(23),
    REICustomerJobKeeperQuestionState(24),
    REIPartnerJobKeeperQuestionState(25);

    public int code;

    State(int code) {
        this.code = code;
    }

    /**
     * Walks values() in declaration order and returns the constant whose code equals num; codes
     * are unique, so at most one matches, and 26 or any negative number throws
     * IllegalArgumentException.
     */
    public static State fromCode(int num) {

        for (State state : State.values()) {
            if (state.code == num) {
                return state;
            }
        }
        throw new IllegalArgumentException("Unknown State Code : " + num);
    }

    public int getCode() {
        return code;
    }

}
