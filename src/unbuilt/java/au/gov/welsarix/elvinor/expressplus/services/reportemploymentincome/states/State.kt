/*
 * Lists the screens of the income reporting flow as enum entries, pairing each fragment's
 * destination id with the id of the global navigation action that reaches it. Entries are grouped
 * by sub-flow: the initial screen, the main reporting screens, the STP employer screens, and the
 * CAM screens with their roadblock, notification, transition and onboarding steps. All ids come
 * from the R class of the imported app package, so each referenced id must exist in that package's
 * resources for this file to compile.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.states

import au.gov.welsarix.centrelinkexpressplus.R

/**
 * viewId names the destination fragment and transitionId the global action leading to it; for most
 * entries the action id is the fragment id with an action_global_ prefix, such as
 * declarationFragment and action_global_declarationFragment. INITIAL is the only entry with a real
 * viewId but -1 as transitionId. Entries keep declaration order in values() and ordinal, so
 * inserting one shifts every later ordinal.
 */
enum class State(val viewId: Int, val transitionId: Int) {
    // Initial State
    INITIAL(R.id.initialFragment, -1),

    // REI states
    INELIGIBLE(R.id.ineligibleFragment, R.id.action_global_ineligibleFragment),
    EDUCATION_MESSAGE(R.id.educationMessageFragment, R.id.action_global_educationMessageFragment),
    REPORT_INCOME_SUMMARY(R.id.reportIncomeSummaryDashboardFragment, R.id.action_global_reportIncomeSummaryDashboardFragment),
    DECLARATION(R.id.declarationFragment, R.id.action_global_declarationFragment),
    REQUIREMENTS_NOT_MET(R.id.requirementsNotMetFragment, R.id.action_global_requirementsNotMetFragment),
    RECEIPT(R.id.receiptFragment, R.id.action_global_receiptFragment),
    PREVIOUS_REPORTS(R.id.previousReportFragment, R.id.action_global_previousReportFragment),
    PREVIOUS_REPORT_DETAIL(R.id.previousReportDetailsFragment, R.id.action_global_previousReportDetailsFragment),

    // STP states
    STP_CONFIRM_EMPLOYER_SUMMARY(R.id.stpConfirmEmploymentSummaryFragment, R.id.action_global_stpConfirmEmploymentSummaryFragment),
    /**
     * Entry names and fragment ids do not always match in wording: STP_CONFIRM_EMPLOYER_SUMMARY
     * above uses stpConfirmEmploymentSummaryFragment, and this entry uses confirmEmployerFragment
     * without the stp prefix, so look screens up by id rather than by entry name.
     */
    STP_CONFIRM_EMPLOYER(R.id.confirmEmployerFragment, R.id.action_global_confirmEmployerFragment),
    STP_START_DATE(R.id.stpStartDateFragment, R.id.action_global_stpStartDateFragment),
    STP_EMPLOYER_MATCH(R.id.matchEmployerFragment, R.id.action_global_matchEmployerFragment),
    STP_TRADING_NAME(R.id.tradingNameFragment, R.id.action_global_tradingNameFragment),
    EXTERNAL_STP_PROMPT(R.id.externalStpPromptFragment, R.id.action_global_externalStpPromptFragment),
    EXTERNAL_STP_PAY_PROMPT(R.id.externalStpPayPromptFragment, R.id.action_global_externalStpPayPromptFragment),
    /**
     * The only entry with -1 in both fields, so it names no fragment and no navigation action;
     * together with INITIAL's transitionId it is where code reading these fields meets -1.
     */
    EXTERNAL_STP_BROWSER(-1, -1),

    // CAM states
    CAM_INFO_MESSAGE(R.id.camTransitionMessageFragment, R.id.action_global_camTransitionMessageFragment),
    /**
     * CAM entries carry the cam prefix only in their ids, and several differ in wording, such as
     * BACK_PAY_QUESTION with camBackQuestionPayFragment and PAY_PERIOD_DATES with
     * camPayPeriodDetailsFragment.
     */
    SELECT_EMPLOYER(R.id.camSelectEmployerFragment, R.id.action_global_camSelectEmployerFragment),
    MANAGE_EMPLOYER(R.id.camManageEmployersFragment, R.id.action_global_camManageEmployersFragment),
    MY_HOURS(R.id.camMyHoursFragment, R.id.action_global_camMyHoursFragment),
    HOURS_WORKED(R.id.camHoursWorkedFragment, R.id.action_global_camHoursWorkedFragment),
    FULL_TIME_EMPLOYMENT(R.id.camFulltimeWorkFragment, R.id.action_global_camFulltimeWorkFragment),
    MY_PAY(R.id.camMyPaySummaryFragment, R.id.action_global_camMyPaySummaryFragment),
    PAY_DETAILS(R.id.camPayDetailsFragment, R.id.action_global_camPayDetailsFragment),
    BACK_PAY_QUESTION(R.id.camBackQuestionPayFragment, R.id.action_global_camBackQuestionPayFragment),
    PAY_PERIOD(R.id.camPayPeriodFragment, R.id.action_global_camPayPeriodFragment),
    PAY_PERIOD_DATES(R.id.camPayPeriodDetailsFragment, R.id.action_global_camPayPeriodDetailsFragment),
    BACK_PAY_SUMMARY(R.id.camBackPayDetailsFragment, R.id.action_global_camBackPayDetailsFragment),
    BACK_PAY_EDIT(R.id.camBackPayEditFragment, R.id.action_global_camBackPayEditFragment),
    SELECT_CARER_ACTIVITY(R.id.camCarerSelectActivityFragment, R.id.action_global_camCarerSelectActivityFragment),
    ADD_CARER_ACTIVITY(R.id.camCarerAddActivityFragment, R.id.action_global_camCarerAddActivityFragment),
    CARER_ACTIVITY_WEEK1(R.id.camWeek1Fragment, R.id.action_global_camWeek1Fragment),
    CARER_ACTIVITY_WEEK2(R.id.camWeek2Fragment, R.id.action_global_camWeek2Fragment),
    ADD_EMPLOYER_ABN(R.id.camAddEmployerAbnFragment, R.id.action_global_camAddEmployerAbnFragment),
    /**
     * Unlike ADD_EMPLOYER_ABN, this entry and ADD_EMPLOYER_START_DATE point at fragments named
     * with a camCarer prefix.
     */
    ADD_EMPLOYER_NAME(R.id.camCarerEmployerNameFragment, R.id.action_global_camCarerEmployerNameFragment),
    ADD_EMPLOYER_START_DATE(R.id.camCarerStartDateNameFragment, R.id.action_global_camCarerStartDateNameFragment),
    MY_ACTIVITY(R.id.camMyActivitiesFragment, R.id.action_global_camMyActivitiesFragment),

    // Roadblocks
    ROADBLOCK_MUTUAL_OBLIGATIONS(R.id.camRoadBlockMutualObligationsFragment, R.id.action_global_camRoadBlockMutualObligationsFragment),
    /**
     * Roadblock entries share the camRoadBlock prefix in both ids; the three confirm-employment
     * steps differ only by their suffix.
     */
    ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK(R.id.camRoadBlockConfirmEmploymentStartedWorkFragment, R.id.action_global_camRoadBlockConfirmEmploymentStartedWorkFragment),
    ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START(R.id.camRoadBlockConfirmEmploymentWillYouStartFragment, R.id.action_global_camRoadBlockConfirmEmploymentWillYouStartFragment),
    ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED(R.id.camRoadBlockConfirmEmploymentHoursWorkedFragment, R.id.action_global_camRoadBlockConfirmEmploymentHoursWorkedFragment),
    ROADBLOCK_RETURN_TO_WORK_STUDY(R.id.camRoadBlockReturnToWorkStudyFragment, R.id.action_global_camRoadBlockReturnToWorkStudyFragment),
    ROADBLOCK_EXCUSE_QUESTION(R.id.camRoadBlockExcuseQuestionFragment, R.id.action_global_camRoadBlockExcuseQuestionFragment),
    ROADBLOCK_RESPITE(R.id.camRoadBlockRespiteFragment, R.id.action_global_camRoadBlockRespiteFragment),

    // Notification screens
    NOTIFICATION_INCOME_TYPE(R.id.camNotificationIncomeTypeFragment, R.id.action_global_camNotificationIncomeTypeFragment),
    /**
     * Notification entries follow the camNotification pattern, one entry per fragment.
     */
    NOTIFICATION_WORK_TYPE(R.id.camNotificationWorkTypeFragment, R.id.action_global_camNotificationWorkTypeFragment),
    NOTIFICATION_PAYMENT_FREQUENCY(R.id.camNotificationPaymentFrequencyFragment, R.id.action_global_camNotificationPaymentFrequencyFragment),
    NOTIFICATION_WORK_HOURS(R.id.camNotificationWorkHoursFragment, R.id.action_global_camNotificationWorkHoursFragment),
    NOTIFICATION_FIRST_PAY_DATE(R.id.camNotificationFirstPayDateFragment, R.id.action_global_camNotificationFirstPayDateFragment),
    NOTIFICATION_PAY_AMOUNT(R.id.camNotificationPayAmountFragment, R.id.action_global_camNotificationPayAmountFragment),
    NOTIFICATION_WEEKLY_HOURS(R.id.camNotificationWeeklyHoursFragment, R.id.action_global_camNotificationWeeklyHoursFragment),
    NOTIFICATION_ACTIVITY_DATE(R.id.camNotificationActivityDateFragment, R.id.action_global_camNotificationActivityDateFragment),

    // Transition screens
    TRANSITION_PREVIOUSLY_REPORTED(R.id.camTransitionPreviouslyReportedFragment, R.id.action_global_camTransitionPreviouslyReportedFragment),
    /**
     * ONBOARDING_TUTORIAL, below, ends the entry list with a semicolon, so any member added to the
     * enum body must come after it.
     */
    TRANSITION_REPORTED_AMOUNT(R.id.camTransitionReportedAmountFragment, R.id.action_global_camTransitionReportedAmountFragment),
    TRANSITION_ADJUSTED_AMOUNT(R.id.camTransitionAdjustedAmountFragment, R.id.action_global_camTransitionAdjustedAmountFragment),

    // Onboarding screens
    ONBOARDING_TUTORIAL(R.id.camOnBoardingFragment, R.id.action_global_camOnBoardingFragment);
}
