/*
 * Enumerates the screens of a flow and pairs each one with two navigation resource ids. The viewId
 * is the fragment destination the state is shown in. The transitionId is the global action used to
 * reach that destination from anywhere in the graph. Several states can share one destination, so
 * a state carries more meaning than its screen alone.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * viewId names where the state is displayed and transitionId names how to get there; the two are
 * kept side by side so navigation code can move to a state and check the current destination
 * against it.
 */
enum class State(val viewId: Int, val transitionId: Int) {
    /**
     * The starting state has no global action and uses -1 instead, so code that navigates by
     * transitionId has to treat this entry on its own.
     */
    INITIALISING(R.id.initialFragment, -1),
    MY_CLAIMS(R.id.myClaimsFragment, R.id.action_global_myClaimsFragment),
    CLAIM_OPTIONS(R.id.claimOptionsFragment, R.id.action_global_claimOptionsFragment),
    HISTORICAL_CLAIMS(R.id.historicalClaimsFragment, R.id.action_global_historicalClaimsFragment),
    CLAIM_DETAILS(R.id.claimsDetailsFragment, R.id.action_global_claimsDetailsFragment),
    JSCI_TASK_DETAILS(R.id.jsciTaskDetailsFragment, R.id.action_global_jsciTaskDetailsFragment),
    VERIFY_RELATIONSHIP_STATUS(R.id.verifyRelationshipFragment, R.id.action_global_verifyRelationshipFragment),
    TASK_LIST(R.id.taskListFragment, R.id.action_global_taskListFragment),
    /**
     * These three states share one fragment and one action, so viewId alone cannot tell them
     * apart; a search of values() by viewId returns WITHDRAW_CLAIM_DECLARATION first because
     * entries are searched in declaration order.
     */
    WITHDRAW_CLAIM_DECLARATION(R.id.ccmDeclarationFragment, R.id.action_global_ccmDeclarationFragment),
    CANCEL_CLAIM_DECLARATION(R.id.ccmDeclarationFragment, R.id.action_global_ccmDeclarationFragment),
    SUBMIT_CLAIM_DECLARATION(R.id.ccmDeclarationFragment, R.id.action_global_ccmDeclarationFragment),
    VIEW_APPOINTMENT(R.id.viewAppointmentFragment, R.id.action_global_viewAppointmentFragment),
    GRANT_OUTCOME(R.id.grantOutcomeFragment, R.id.action_global_grantOutcomeFragment),
    VIDEO_APPT_BEFORE_YOU_START(R.id.videoApptBeforeYouStartFragment, R.id.action_global_videoApptBeforeYouStartFragment),
    VIDEO_APPT_OVERVIEW(R.id.videoApptOverviewFragment, R.id.action_global_videoApptOverviewFragment),
    VIDEO_APPT_SELECT_DATE_TIME(R.id.videoApptSelectDateTimeFragment, R.id.action_global_videoApptSelectDateTimeFragment),
    VIDEO_APPT_CONFIRM(R.id.videoApptConfirmFragment, R.id.action_global_videoApptConfirmFragment),
    VIDEO_APPT_ADD_TO_CALENDAR(R.id.videoApptAddToCalendarFragment, R.id.action_global_videoApptAddToCalendarFragment),
    VIDEO_APPT_RECEIPT(R.id.videoApptReceiptFragment, R.id.action_global_videoApptReceiptFragment),
    VIDEO_APPT_NO_APPOINTMENTS(R.id.videoApptNoAppointmentFragment, R.id.action_global_videoApptNoAppointmentFragment);
}
