/*
 * Lists the screens of the circumstance-change flow, pairing each screen's view or fragment id
 * with the id of the transition or navigation action that shows it.
 */
package au.gov.welsarix.elvinor.ccm

import au.gov.welsarix.elvinor.ccm.R

/**
 * viewId identifies the screen for a state, and transitionId identifies the transition or action
 * that leads to it.
 */
enum class State(val viewId: Int, val transitionId: Int) {
    /**
     * The starting state of CcmViewModel. Its transitionId of -1 marks that no transition leads to
     * it.
     */
    INITIALISING(R.id.ccmInitialLayout, -1),
    MY_CLAIMS(R.id.ccmMyClaimsLayout, R.id.ccmGoToMyClaims),
    CLAIM_OPTIONS(R.id.ccmClaimOptionsLayout, R.id.ccmGoToClaimOptions),
    HISTORICAL_CLAIMS(R.id.ccmHistoricalLayout, R.id.ccmGoToHistorical),
    CLAIM_DETAILS(R.id.ccmClaimDetailsLayout, R.id.ccmGoToClaimDetails),
    JSCI_TASK_DETAILS(R.id.ccmJsciTaskDetailsLayout, R.id.ccmGoToTaskDetails),
    VERIFY_RELATIONSHIP_STATUS(R.id.ccmVerifyRelationshipLayout, R.id.ccmGoToVerifyRelationshipStatus),
    TASK_LIST(R.id.ccmTaskListListLayout, R.id.ccmGoToTaskList),
    WITHDRAW_CLAIM_DECLARATION(R.id.ccmDeclarationLayout, R.id.ccmGoToDeclaration),
    /**
     * The three declaration states share one layout and one transition, so only the state name
     * tells them apart. For example, jsProperty gives "CANCEL_CLAIM_DECLARATION.x" as opposed to
     * "SUBMIT_CLAIM_DECLARATION.x".
     */
    CANCEL_CLAIM_DECLARATION(R.id.ccmDeclarationLayout, R.id.ccmGoToDeclaration),
    SUBMIT_CLAIM_DECLARATION(R.id.ccmDeclarationLayout, R.id.ccmGoToDeclaration),
    VIEW_APPOINTMENT(R.id.ccmViewAppointmentLayout, R.id.ccmGoToViewAppointment),
    GRANT_OUTCOME(R.id.ccmOutcomeAlreadyGrantedLayout, R.id.ccmGoToGrantOutcome),
    /**
     * From here on, the ids are fragment destinations reached by global navigation actions instead
     * of layouts reached by transitions.
     */
    VIDEO_APPT_BEFORE_YOU_START(R.id.videoApptBeforeYouStartFragment, R.id.action_global_videoApptBeforeYouStartFragment),
    VIDEO_APPT_CONFIRM(R.id.videoApptConfirmFragment, R.id.action_global_videoApptConfirmFragment),
    VIDEO_APPT_ADD_TO_CALENDAR(R.id.videoApptAddToCalendarFragment, R.id.action_global_videoApptAddToCalendarFragment),
    VIDEO_APPT_RECEIPT(R.id.videoApptReceiptFragment, R.id.action_global_videoApptReceiptFragment),
    VIDEO_APPT_OVERVIEW(R.id.videoApptOverviewFragment, R.id.action_global_videoApptOverviewFragment),
    VIDEO_APPT_NO_APPOINTMENTS(R.id.videoApptNoAppointmentsFragment, R.id.action_global_videoApptNoAppointmentsFragment),
    VIDEO_APPT_SELECT_DATE_TIME(R.id.videoApptSelectDateTimeFragment, R.id.action_global_videoApptSelectDateTimeFragment),
    VIDEO_APPT_TIMEZONE(R.id.videoApptTimezoneFragment, R.id.action_global_videoApptTimezoneFragment)

}
