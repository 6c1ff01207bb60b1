package au.gov.welsarix.elvinor.myo.viewobservables

import au.gov.welsarix.jscore.JsEngineViewModel
import app.shared.common.features.myo.BR

/**
 * Maps the automatic payment benefit type onto the inherited option list and adds the shared
 * next/cancel subscriptions.
 */
class PaymentArrangementBenefitTypeViewObservable(viewModel: JsEngineViewModel) : OptionListQuestionViewObservable(viewModel) {
    override fun getObservableIds(): List<String> {
        // Without a trailing lambda, no field text is committed before the next/cancel
        // subscriptions act.
        val (nextValidIndexModelSubscriberId, nextValidSubscriberId) = paymentArrangementNextCancelIds()
        return listOf(
            viewModel.observe("paymentArrangementVM.automaticPaymentBenefitType") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOption(optionList, map, BR.automaticPaymentBenefitType)
            },
            nextValidIndexModelSubscriberId, nextValidSubscriberId
        )
    }
}
