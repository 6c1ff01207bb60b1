package au.gov.welsarix.elvinor.myo.viewobservables

import app.shared.common.features.myo.BR
import au.gov.welsarix.jscore.JsEngineViewModel

/**
 * Frequency question screen that also observes the shared next and cancel buttons.
 */
class PaymentArrangementFrequencyViewObservable(viewModel: JsEngineViewModel) : OptionListQuestionViewObservable(viewModel) {

    /**
     * @return list of the viewModel IDs which correspond to functions which will be called to update this observable
     */
    override fun getObservableIds(): List<String> {
        // Holds the next then cancel ids. Both must be returned so the buttons are observed here
        // too.
        val ids = paymentArrangementNextCancelIds()
        return listOf(
                viewModel.observe("paymentArrangementVM.paymentArrangementFrequency") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForIndexListOption(optionList, map, BR.optionList)
                },
                ids[0],
                ids[1]
        )
    }
}
