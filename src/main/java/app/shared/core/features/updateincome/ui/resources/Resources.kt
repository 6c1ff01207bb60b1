package app.shared.core.features.updateincome.ui.resources

import au.gov.welsarix.centrelinkexpressplus.R

object LayoutIds {
    val update_income_fragment_dashboard = R.layout.update_income_fragment_dashboard
    val update_income_fragment_declaration = R.layout.update_income_fragment_declaration
    val update_income_fragment_earnings = R.layout.update_income_fragment_earnings
    val update_income_fragment_employer_details = R.layout.update_income_fragment_employer_details
    val update_income_fragment_employer_name = R.layout.update_income_fragment_employer_name
    val update_income_fragment_hours_worked = R.layout.update_income_fragment_hours_worked
    val update_income_fragment_info = R.layout.update_income_fragment_info
    val update_income_fragment_preamble = R.layout.update_income_fragment_preamble
    val update_income_fragment_receipt = R.layout.update_income_fragment_receipt
    val update_income_fragment_review = R.layout.update_income_fragment_review
    val update_income_fragment_start_date = R.layout.update_income_fragment_start_date
    val update_income_fragment_work_hours = R.layout.update_income_fragment_work_hours
    val update_income_fragment_select_option = R.layout.update_income_fragment_select_option
    val update_income_fragment_caring_time = R.layout.update_income_fragment_caring_time
}

object ViewIds {
    val ues_fragment_receipt_review_information_view = R.id.ues_fragment_receipt_review_information_view
    val update_income_dashboard_employers = R.id.update_income_dashboard_employers
    val update_income_fragment_abn = R.id.update_income_fragment_abn
    val update_income_fragment_earnings_amount = R.id.update_income_fragment_earnings_amount
    val update_income_fragment_earnings_hours = R.id.update_income_fragment_earnings_hours
    val update_income_fragment_employer_details = R.id.update_income_fragment_employer_details
    val update_income_fragment_hours_worked = R.id.update_income_fragment_hours_worked
    val update_income_fragment_name = R.id.update_income_fragment_name
    val update_income_fragment_review_information = R.id.update_income_fragment_review_information
    val update_income_fragment_work_hours = R.id.update_income_fragment_work_hours
    val update_income_fragment_work_minutes = R.id.update_income_fragment_work_minutes
    val update_income_fragment_caring_hours = R.id.update_income_fragment_caring_hours
    val update_income_fragment_caring_minutes = R.id.update_income_fragment_caring_minutes
}

object BindingVariables {
    const val viewObservable = 316
}

object DrawableIds {
    val bt_margin_small = R.drawable.bt_margin_small
}
