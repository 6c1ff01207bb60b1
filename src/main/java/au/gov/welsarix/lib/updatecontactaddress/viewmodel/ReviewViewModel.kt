/*
 * Backs the review screen of the update-contact-address flow. Script-engine bindings push HTML
 * summaries into string setters, which convert them to Spanned values the layout binds to.
 * Map-valued bindings configure the next, cancel and per-section edit buttons, and each button
 * dispatches its action back to the engine under the "dhs-update-contact-address" context. The
 * carers summary is not rendered as HTML: its table rows are extracted into label/value pairs for
 * the adapter. The declaration binding sets the dialog text and posts an event when it is marked
 * visible.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.text.Spanned
import androidx.databinding.Bindable
import au.gov.welsarix.lib.updatecontactaddress.adapters.ClientListAdapter
import au.gov.welsarix.lib.updatecontactaddress.events.ShowDeclarationEvent
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.mapping.HtmlFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * nextButton and cancelButton, configured by the submit and cancel bindings below, come from
 * NextCancelButtonsViewModel.
 */
class ReviewViewModel : NextCancelButtonsViewModel() {
    /**
     * Assigned only by the declaration binding, and only when that payload has isVisible set to
     * true.
     */
    @Bindable
    var dialogText: Spanned? = null

    /**
     * Receives the pairs built by parseTable, with any header pair at index 0.
     */
    val adapter = ClientListAdapter()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.addressSummary")
    var jsAddressSummary: String = ""
        set(content) {
            // Each summary setter uses this pattern: the raw HTML is converted and stored in the
            // matching @Bindable property, which is what the layout reads.
            addressSummary = HtmlFormatter.fromHtml(content)
        }

    @Bindable
    var addressSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.accommodationSummary")
    var jsAccommodationSummary: String = ""
        set(content) {
            accommodationSummary = HtmlFormatter.fromHtml(content)
        }

    @Bindable
    var accommodationSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.homeOwnershipSummary")
    var jsHomeOwnershipSummary: String = ""
        set(content) {
            homeOwnershipSummary = HtmlFormatter.fromHtml(content)
        }

    @Bindable
    var homeOwnershipSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.livingCircumstancesSummary")
    var jsLivingCircumstancesSummary: String = ""
        set(content) {
            livingCircumstancesSummary = HtmlFormatter.fromHtml(content)
        }
    @Bindable
    var livingCircumstancesSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.rentSummary")
    var jsRentSummary: String = ""
        set(content) {
            rentSummary = HtmlFormatter.fromHtml(content)
        }
    @Bindable
    var rentSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.sharerSummary")
    var jsSharerSummary: String = ""
        set(content) {
            sharerSummary = HtmlFormatter.fromHtml(content)
        }
    @Bindable
    var sharerSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.carersSummary")
    var jsCarerSummary: String = ""
        set(content) {
            // look for table content
            val regex = Regex("<table>(.*?)</table>")
            // find takes only the first table. Without the DOT_MATCHES_ALL option, "." does not
            // cross line breaks, so a table whose markup spans lines is not matched.
            val result = regex.find(content)
            var table = ""

            if (result != null) {
                table = result.groupValues[1]
            }

            // When no table is found, parseTable("") yields an empty list and that list is passed
            // to the adapter.
            adapter.updateClients(parseTable(table))
        }

    /**
     * Builds label/value pairs from exact tag sequences. For example,
     * "<tr><th>Name</th><th>Role</th></tr><tr><td>Ann</td><td>Carer</td></tr>" gives [(Name,
     * Role), (Ann, Carer)]. Tags with attributes or whitespace between cells do not match. A row
     * with fewer than two cells of one kind adds nothing for that kind.
     */
    private fun parseTable(input: String): List<Pair<String, String>> {
        val result = arrayListOf<Pair<String, String>>()
        Regex("<tr>(.*?)</tr>").findAll(input).forEach { matchResult ->

            val row = matchResult.groupValues[1]

            // header row goes first
            val header = Regex("<th>(.*?)</th><th>(.*?)</th>").find(row)
            if (header != null) {
                // Inserting at 0 keeps the header first even if its row comes after data rows.
                // With several header rows, the last one found ends up first.
                result.add(0, Pair(header.groupValues[1], header.groupValues[2]))
            }

            // get client info
            val content = Regex("<td>(.*?)</td><td>(.*?)</td>").find(row)
            // A row holding both a th pair and a td pair contributes both.
            if (content != null) {
                result.add(Pair(content.groupValues[1], content.groupValues[2]))
            }
        }
        return result
    }

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.malepSummary")
    var jsMalepSummary: String = ""
        set(content) {
            malepSummary = HtmlFormatter.fromHtml(content)
        }
    @Bindable
    var malepSummary: Spanned? = null

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.submitButton")
    var jsSubmitButton: Map<String, Any>? = null
        set(content) {
            // A null payload leaves the button as it was.
            if (content == null) return
            // The lambda is the button's action callback. It forwards the action to the engine
            // under this flow's context.
            nextButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.cancelButtonInput")
    var jsCancelButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            cancelButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @JsBinding(context = "dhs-update-contact-address", spec="declaration")
    var jsShowDeclaration: Map<String, Any>? = null
        set(content) {
            // Map equality is structural, so a repeated identical payload returns here and does
            // not post a second event.
            if (content == null || content == field) return

            // Stored even when not visible, so a later visible payload differs from it and is
            // shown.
            field = content

            // Only a Boolean true passes. A string "true" or a missing key does not.
            if (content["isVisible"] == true) {
                // A missing or non-string html value produces empty dialog text.
                dialogText = HtmlFormatter.fromHtml(content["html"] as? String ?: "")
                // The event carries both the raw payload and this view model.
                ShowDeclarationEvent(content, this).post()
            }
        }

    /**
     * ActionHandler is an import alias for ButtonModel. Each edit button below is a fixed instance
     * that is updated in place by its binding, and is not replaced.
     */
    @Bindable
    var addressEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.addressEditButton")
    var jsAddressEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            // As with the next and cancel buttons, a null payload is ignored and the action is
            // dispatched under the same context.
            addressEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var accommodationEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.accommodationEditButton")
    var jsAccommodationEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            accommodationEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var homeOwnershipEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.homeOwnershipEditButton")
    var jsHomeOwnershipEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            homeOwnershipEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var livingCircumstancesEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.livingCircumstancesEditButton")
    var jsLivingCircumstancesEditButton: Map<String, Any>? = null
        set(content) {
        if (content == null) return
            livingCircumstancesEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var rentEditButton: ActionHandler = ActionHandler()

    /**
     * The spec key here is rentDetailsEditButton, not rentEditButton. The sharer, carer and malep
     * edit bindings use the "DetailsEditButton" form too.
     */
    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.rentDetailsEditButton")
    var jsRentEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            rentEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var sharerEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.sharerDetailsEditButton")
    var jsSharerEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            sharerEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var carerEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.carerDetailsEditButton")
    var jsCarerEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            carerEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

    @Bindable
    var malepEditButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec="addReviewViewModel.malepDetailsEditButton")
    var jsMalepEditButton: Map<String, Any>? = null
        set(content) {
            if (content == null) return
            // Same update-and-dispatch pattern as the other edit buttons. This is the last section
            // button on the review screen.
            malepEditButton.update(content) { action ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", action)
            }
        }

}
