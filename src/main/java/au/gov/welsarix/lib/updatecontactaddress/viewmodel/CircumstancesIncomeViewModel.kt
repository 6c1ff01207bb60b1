/*
 * Relays values for a single-choice income question between a script engine context and the
 * inherited cancel button, option list and next button, sending user actions back as actions
 * dispatched to that same context. Assigning a map pushes it into an inherited input. Reading any
 * of these properties returns null, and assigning null does nothing.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircumstancesIncomeViewModel : OptionListQuestionViewModel() {

    // Setters forward incoming values to the bound inputs; the backing fields are never assigned.
    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "livingCircumstancesTakenIncomeViewModel.cancelButtonInput"
    )
    var jsCancelButton: Map<String, Any>? = null
        set(value) = field.run { value?.run { cancelButton.update(this) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) } } ?: Unit }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "livingCircumstancesTakenIncomeViewModel.livingCircumstancesTakenIncomeInput"
    )
    /**
     * The bind runs in a coroutine on the main dispatcher, so it finishes after this setter
     * returns, unlike the button updates, which run on the caller's thread.
     */
    var jsListOptions: Map<String, Any>? = null
        set(value) = field.run { value?.run {GlobalScope.launch(Dispatchers.Main) { listOptions.bind(this@run) { fn, params -> JsBridge.getEngine().dispatchAction("dhs-update-contact-address", fn, params) }}} ?: Unit }

    @JsBinding(
        context = "dhs-update-contact-address",
        spec = "livingCircumstancesTakenIncomeViewModel.nextButtonInput"
    )
    var jsNextButton: Map<String, Any>? = null
        set(value) = field.run { value?.run { nextButton.update(this) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) } } ?: Unit }

}
