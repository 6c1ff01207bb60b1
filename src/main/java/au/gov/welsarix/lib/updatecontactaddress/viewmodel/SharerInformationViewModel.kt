/*
 * Holds the display state for one sharer. HTML strings pushed from the script engine under the
 * update-contact-address context become Spanned text for data binding, and two button models are
 * configured from maps. Each button press goes back to the engine by dispatching the named JS
 * method in the same context. The js* properties serve only as inputs: the view binds to the
 * converted fields and the button models, never to the js* values.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.mapping.HtmlFormatter

class SharerInformationViewModel : BaseObservable() {

    @Bindable
    var name: Spanned? = null

    @Bindable
    var sex: Spanned? = null

    @Bindable
    var age: Spanned? = null

    @Bindable
    var relationship: Spanned? = null

    @Bindable
    var bodyText: Spanned? = null

    @Bindable
    var deleteButton = ActionHandler()

    @Bindable
    var editButton = ActionHandler()

    // The js* setters only convert the incoming text; the raw value is not kept.
    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.sharerName")
    var jsName: String = ""
        set(value) {
            name = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.sharerSex")
    var jsSex: String = ""
        set(value) {
            sex = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.sharerAge")
    var jsAge: String = ""
        set(value) {
            age = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.sharerRelationship")
    var jsRelationship: String = ""
        set(value) {
            relationship = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.bodyText")
    var jsBodyText: String = ""
        set(value) {
            bodyText = HtmlFormatter.fromHtml(value)
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.editSharerButton")
    /**
     * Although named for a cancel button, this input carries the edit-sharer spec and configures
     * editButton. A null map returns early and leaves the earlier button state in place, so a
     * missing entry never clears the button.
     */
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            editButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }

    @JsBinding(
            context = "dhs-update-contact-address",
            spec = "sharerInformationViewModel.deleteSharerButton")
    /**
     * This input is fed by the delete-sharer spec and applied to deleteButton. The callback passes
     * only the method name to the engine, with no value argument, unlike the option and date
     * inputs in this package.
     */
    var jsSubmitButton: Map<String, Any>? = null
        set(value) {
            if (value == null) return
            deleteButton.update(value) { jsMethod ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod)
            }
        }
}
