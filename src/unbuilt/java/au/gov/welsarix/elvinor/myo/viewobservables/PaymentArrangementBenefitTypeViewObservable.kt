package au.gov.welsarix.elvinor.myo.viewobservables

import au.gov.welsarix.jscore.JsEngineViewModel
import common.app.core.data.binding.BR

class PaymentArrangementBenefitTypeViewObservable(viewModel: JsEngineViewModel) : OptionListQuestionViewObservable(viewModel) {
    override fun getObservableIds(): List<String> {
        // The answer observer comes first, followed by the two next/cancel subscriptions.
        val (nextValidIndexModelSubscriberId, nextValidSubscriberId) = getNextCancelIds()
        return listOf(
            viewModel.observe("paymentArrangementVM.automaticPaymentBenefitType") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOption(optionList, map, BR.automaticPaymentBenefitType)
            },
            nextValidIndexModelSubscriberId, nextValidSubscriberId
        )
    }
}
