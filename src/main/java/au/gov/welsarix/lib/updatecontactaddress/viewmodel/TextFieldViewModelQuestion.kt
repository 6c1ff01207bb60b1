/*
 * Open base for question screens with a text entry, adding an amount input model to the inherited
 * next and cancel buttons.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import androidx.databinding.Bindable
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import shared.app.base.ui.input.AmountInputModel

open class TextFieldViewModelQuestion : NextCancelButtonsViewModel() {

    @Bindable
    val textField = AmountInputModel()

    /**
     * Sends the finished entry to the JS engine as the argument of the given method.
     */
    fun editFinished(jsMethod: String, entry: String) {
        JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, entry)
    }
}
