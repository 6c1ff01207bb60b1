package au.gov.welsarix.elvinor.reportemploymentincome.states

import au.gov.welsarix.elvinor.reportemploymentincome.R

/**
 * A screen of the report employment income flow. [viewId] is the navigation destination shown for
 * the state and [transitionId] the navigation action that reaches it, or -1 when there is none.
 */
enum class State(val viewId: Int, val transitionId: Int) {
    /**
     * INITIAL is the only state whose transitionId is -1. Every other state names both its own
     * destination and its own action.
     */
    INITIAL(R.id.miravik_income_initial_view, -1),
    INELIGIBLE(R.id.miravik_income_ineligible_view, R.id.miravik_income_inelegible_transition),
    /**
     * Resource prefixes are not uniform. This state and STP_CONFIRM_EMPLOYER_SUMMARY use
     * employment_income_, NOTIFICATION_ states use notification_, and TRANSITION_ states partly
     * use employer_, so a search for miravik_income_ will miss them.
     */
    REPORT_INCOME_SUMMARY(R.id.employment_income_report_summary_view, R.id.employment_income_report_summary_transition),
    DECLARATION(R.id.miravik_income_declaration_view, R.id.miravik_income_declaration_transition),
    RECEIPT(R.id.miravik_income_receipt_view, R.id.miravik_income_receipt_transition),

    /**
     * Previous-report screens. The detail state has its own destination and action, separate from
     * the list.
     */
    PREVIOUS_REPORTS(R.id.miravik_income_previous_reports_view, R.id.miravik_income_previous_reports_transition),
    PREVIOUS_REPORT_DETAIL(R.id.miravik_income_previous_report_details_view, R.id.miravik_income_previous_report_details_transition),

    /**
     * STP_ states are grouped by name prefix only. The enum imposes no order of navigation between
     * them.
     */
    STP_CONFIRM_EMPLOYER_SUMMARY(R.id.employment_income_report_summary_stp_view, R.id.employment_income_report_summary_stp_transition),
    STP_CONFIRM_EMPLOYER(R.id.miravik_income_confirm_employer_view, R.id.miravik_income_confirm_employer_transition),
    STP_START_DATE(R.id.miravik_income_stp_date_view, R.id.miravik_income_stp_date_transition),
    STP_EMPLOYER_MATCH(R.id.miravik_income_stp_match_employer_view, R.id.miravik_income_stp_match_employer_transition),
    STP_TRADING_NAME(R.id.miravik_income_stp_trading_name_view, R.id.miravik_income_stp_trading_name_transition),
    STP_JOBKEEPER(R.id.miravik_income_stp_jobkeeper_view, R.id.miravik_income_stp_jobkeeper_transition),

    /**
     * CAM_INFO_MESSAGE uses the infomsg layout. EMPLOYMENT_DIARY_MESSAGE uses a different layout,
     * info_message_view, so the two are not interchangeable.
     */
    CAM_INFO_MESSAGE(R.id.miravik_income_infomsg_view, R.id.miravik_income_infomsg_transition),

    SELECT_EMPLOYER(R.id.miravik_income_select_employer_view, R.id.miravik_income_select_employer_transition),
    MANAGE_EMPLOYER(R.id.miravik_income_manage_employer_view, R.id.miravik_income_manage_employer_transition),
    /**
     * SELECT_JOBKEEPER's resources share the select_employer prefix with SELECT_EMPLOYER but are
     * separate files.
     */
    SELECT_JOBKEEPER(R.id.miravik_income_select_employer_jobkeeper_view, R.id.miravik_income_select_employer_jobkeeper_transition),
    MY_HOURS(R.id.miravik_income_myhours_options_view, R.id.miravik_income_myhours_options_transition),

    HOURS_WORKED(R.id.miravik_income_hours_worked_view, R.id.miravik_income_hours_worked_transition),
    FULL_TIME_EMPLOYMENT(R.id.miravik_income_full_time_employment_view, R.id.miravik_income_full_time_employment_transition),
    FULL_TIME_EMPLOYMENT_START_DATE(R.id.miravik_income_ft_employment_start_view, R.id.miravik_income_ft_employment_start_transition),
    MY_PAY(R.id.miravik_income_my_pay_view, R.id.miravik_income_my_pay_transition),

    PAY_DETAILS(R.id.miravik_income_pay_details_view, R.id.miravik_income_pay_details_transition),
    BACK_PAY_QUESTION(R.id.miravik_income_back_pay_question_view, R.id.miravik_income_back_pay_question_transition),
    PAY_PERIOD(R.id.miravik_income_pay_period_view, R.id.miravik_income_pay_period_transition),
    PAY_PERIOD_DATES(R.id.miravik_income_pay_period_dates_view, R.id.miravik_income_pay_period_dates_transition),
    BACK_PAY_SUMMARY(R.id.miravik_income_back_payment_summary_view, R.id.miravik_income_back_payment_summary_transition),
    BACK_PAY_EDIT(R.id.miravik_income_back_payment_editing_view, R.id.miravik_income_back_payment_editing_transition),

    SELECT_CARER_ACTIVITY(R.id.miravik_income_select_carer_activity_view, R.id.miravik_income_select_carer_activity_transition),
    ADD_CARER_ACTIVITY(R.id.miravik_income_add_carer_activity_view, R.id.miravik_income_add_carer_activity_transition),
    /**
     * Each carer activity week has its own constant and resources. Another week would need a new
     * constant plus a matching destination and action.
     */
    CARER_ACTIVITY_WEEK1(R.id.miravik_income_carer_activity_week1_view, R.id.miravik_income_carer_activity_week1_transition),
    CARER_ACTIVITY_WEEK2(R.id.miravik_income_carer_activity_week2_view, R.id.miravik_income_carer_activity_week2_transition),

    ADD_EMPLOYER_ABN(R.id.miravik_income_add_employer_abn_view, R.id.miravik_income_add_employer_abn_transition),
    ADD_EMPLOYER_NAME(R.id.miravik_income_add_employer_name_view, R.id.miravik_income_add_employer_name_transition),
    ADD_EMPLOYER_START_DATE(R.id.miravik_income_add_employer_start_view, R.id.miravik_income_add_employer_start_transition),
    ADD_EMPLOYER_JOBKEEPER(R.id.miravik_income_add_employer_jobkeeper_view, R.id.miravik_income_add_employer_jobkeeper_transition),

    MY_ACTIVITY(R.id.miravik_income_my_activity_view, R.id.miravik_income_my_activity_transition),

    /**
     * ROADBLOCK_ is a naming prefix only. These states carry a destination and action like any
     * other state.
     */
    ROADBLOCK_MUTUAL_OBLIGATIONS(R.id.miravik_income_mutual_obligations_view, R.id.miravik_income_mutual_obligations_transition),
    ROADBLOCK_CEASED_EMPLOYMENT(R.id.miravik_income_ceased_employment_view, R.id.miravik_income_ceased_employment_transition),
    ROADBLOCK_CONFIRM_EMPLOYMENT_STARTED_WORK(R.id.miravik_income_confirm_employment_started_work_view, R.id.miravik_income_confirm_employment_started_work_transition),
    ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START(R.id.miravik_income_confirm_employment_will_you_start_view, R.id.miravik_income_confirm_employment_will_you_start_transition),
    ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED(R.id.miravik_income_confirm_employment_hours_worked_view, R.id.miravik_income_confirm_employment_hours_worked_transition),
    ROADBLOCK_RETURN_TO_WORK_STUDY(R.id.miravik_income_return_to_work_study_view, R.id.miravik_income_return_to_work_study_transition),
    ROADBLOCK_EXCUSE_QUESTION(R.id.miravik_income_excuse_question_view, R.id.miravik_income_excuse_question_transition),
    ROADBLOCK_RESPITE(R.id.miravik_income_respite_view, R.id.miravik_income_respite_transition),
    ROADBLOCK_STOPPED_WORK(R.id.miravik_income_stopped_work_view, R.id.miravik_income_stopped_work_transition),
    ROADBLOCK_RECEIVED_ALL_PAY(R.id.miravik_income_received_all_pay_view, R.id.miravik_income_received_all_pay_transition),

    /**
     * NOTIFICATION_ states name resources without the miravik_income_ prefix.
     */
    NOTIFICATION_INCOME_TYPE(R.id.notification_type_view, R.id.notification_type_transition),
    NOTIFICATION_WORK_TYPE(R.id.notification_ftpt_view, R.id.notification_ftpt_transition),
    NOTIFICATION_PAYMENT_FREQUENCY(R.id.notification_payment_frequency_view, R.id.notification_payment_frequency_transition),
    NOTIFICATION_WORK_HOURS(R.id.notification_work_hours_view, R.id.notification_work_hours_transition),
    NOTIFICATION_FIRST_PAY_DATE(R.id.notification_date_of_first_pay_view, R.id.notification_date_of_first_pay_transition),
    NOTIFICATION_PAY_AMOUNT(R.id.notification_pay_amount_view, R.id.notification_pay_amount_transition),
    NOTIFICATION_WEEKLY_HOURS(R.id.notification_hours_weekly_view, R.id.notification_hours_weekly_transition),
    NOTIFICATION_ACTIVITY_DATE(R.id.notification_date_view, R.id.notification_date_transition),

    /**
     * The TRANSITION_ prefix is part of the state name, not a transition id. Each of these states
     * still has its own transitionId action.
     */
    TRANSITION_PREVIOUSLY_REPORTED(R.id.employer_previously_reported_view, R.id.employer_previously_reported_transition),
    TRANSITION_REPORTED_AMOUNT(R.id.miravik_income_reported_view, R.id.miravik_income_reported_transition),
    TRANSITION_ADJUSTED_AMOUNT(R.id.employer_adjusted_income_amount_view, R.id.employer_adjusted_income_amount_transition),

    EMPLOYMENT_DIARY_MESSAGE(R.id.miravik_income_info_message_view, R.id.miravik_income_info_message_transition),

    /**
     * This is the last constant. Adding members to the enum body would require a semicolon after
     * it, and declaration order fixes each constant's ordinal and its position in values().
     */
    ONBOARDING_TUTORIAL(R.id.miravik_income_tutorial_view, R.id.miravik_income_tutorial_transition)
}
