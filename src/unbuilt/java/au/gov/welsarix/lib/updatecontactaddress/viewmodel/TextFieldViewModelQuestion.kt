package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import shared.core.base.lib.bridge.JsBridge
import shared.core.base.ui.model.AmountInputModel

open class TextFieldViewModelQuestion : NextCancelButtonsViewModel() {

    @Bindable
    val textField = AmountInputModel()

    /**
     * Sends the entered text to JS under this flow's context when editing ends.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.JsEngineProvider.getJsEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
