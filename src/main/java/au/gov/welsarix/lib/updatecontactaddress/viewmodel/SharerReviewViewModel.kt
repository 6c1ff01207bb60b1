/*
 * Shows the review-and-submit step for adding a sharer, fed by property bindings that the
 * JavaScript engine pushes under the "dhs-update-contact-address" context. Button maps go to the
 * inherited cancel and next buttons, along with a callback that sends actions back to that same
 * engine context. Each text binding is converted from HTML into a Spanned field that the layout
 * binds to. Every setter acts on its own, so the engine may push values in any order.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter

class SharerReviewViewModel : NextCancelButtonsViewModel() {

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.cancelSharerButton")
    var jsCancelButton: Map<String, Any>? = null
        set(value) {
            // A null map is ignored and the button keeps its last update. The map itself is never
            // written to the backing field, so this getter keeps returning null.
            value ?: return
            // The callback passes its argument straight to dispatchAction, so button presses
            // report back to the context the button was bound from.
            cancelButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.submitSharerButton")
    var jsNextButton: Map<String, Any>? = null
        set(value) {
            value ?: return
            nextButton.update(value) { JsBridge.getEngine().dispatchAction("dhs-update-contact-address", it) }
        }

    @Bindable
    var name: Spanned? = null

    // Only the formatted text is kept; the raw string is not stored.
    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.sharerName")
    var jsName = ""
        set(value) {
            name = HtmlFormatter.fromHtml(value)
        }

    @Bindable
    var sex: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.sharerSex")
    var jsSex = ""
        set(value) {
            sex = HtmlFormatter.fromHtml(value)
        }

    @Bindable
    var age: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.sharerAge")
    var jsAge = ""
        set(value) {
            age = HtmlFormatter.fromHtml(value)
        }

    @Bindable
    var relationship: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.sharerRelationship")
    var jsRelationship = ""
        set(value) {
            relationship = HtmlFormatter.fromHtml(value)
        }

    @Bindable
    var bodyText: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec = "sharerAddReviewSubmitViewModel.bodyText")
    var jsBodyText = ""
        set(value) {
            bodyText = HtmlFormatter.fromHtml(value)
        }
}
