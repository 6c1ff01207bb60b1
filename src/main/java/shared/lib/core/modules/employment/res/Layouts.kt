package shared.lib.core.modules.employment.res

import au.gov.welsarix.centrelinkexpressplus.R

object Layouts {
    val update_employment_fragment_preamble = R.layout.update_employment_fragment_preamble
    val update_employment_fragment_receipt = R.layout.update_employment_fragment_receipt
    val update_employment_fragment_review = R.layout.update_employment_fragment_review
    val update_employment_fragment_update_in_progress = R.layout.update_employment_fragment_update_in_progress
    val update_employment_fragment_who_is_this_for = R.layout.update_employment_fragment_who_is_this_for
    val update_employment_fragment_yes_on_question = R.layout.update_employment_fragment_yes_on_question
}

object ViewIds {
    val ues_fragment_review_information_view = R.id.ues_fragment_review_information_view
    val ues_fragment_receipt_review_information_view = R.id.ues_fragment_receipt_review_information_view
}

object BindingIds {
    const val viewObservable = 316
}
