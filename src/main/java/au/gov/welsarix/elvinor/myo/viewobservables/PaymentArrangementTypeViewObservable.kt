package au.gov.welsarix.elvinor.myo.viewobservables

import au.gov.welsarix.jscore.JsEngineViewModel

/**
 * Fills the inherited option list from the payment arrangement type by index.
 */
class PaymentArrangementTypeViewObservable(viewModel: JsEngineViewModel) :
    OptionListQuestionViewObservable(viewModel) {

    override fun getObservableIds(): List<String> {
        // Only the first two next/cancel ids are included
        val nextCancelIds = paymentArrangementNextCancelIds()
        // This throws IndexOutOfBoundsException if paymentArrangementNextCancelIds returns fewer than two
        // entries.
        return listOf(
            viewModel.observe("paymentArrangementVM.paymentArrangementType") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOption(optionList, map)
            },
            nextCancelIds[0],
            nextCancelIds[1]
        )
    }
}
