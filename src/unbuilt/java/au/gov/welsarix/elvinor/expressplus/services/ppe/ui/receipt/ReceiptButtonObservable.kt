/*
 * Holds one receipt button's label and hidden flag for data binding, and on click asks the JS
 * engine to run the method named by onTapped.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.receipt

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel

class ReceiptButtonObservable(private val viewModel: JsEngineViewModel) : BaseObservable() {
    @get:Bindable
    var label: String = ""

    @get:Bindable
    var hidden: Boolean = false

    private var onTapped: String = ""

    /**
     * Null data leaves every field unchanged; the casts throw if a key is missing or has another
     * type.
     */
    fun update(data: Map<String, Any>?) {
        data?.run {
            label = data["label"] as String
            hidden = data["hidden"] as Boolean
            onTapped = data["onTapped"] as String
        }
    }

    fun onClick() {
        viewModel.jsEngine.callMethod(viewModel.contextName, onTapped)
    }

}
