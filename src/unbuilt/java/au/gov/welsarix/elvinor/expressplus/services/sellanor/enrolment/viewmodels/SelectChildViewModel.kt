/*
 * Wraps string data from the JavaScript side: title falls back to "Child", and a click sends the
 * onTapped action name, or empty when absent, through the JS bridge.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.JsBridgeLocator

internal class SelectChildViewModel(private val jsData: Map<String, String?>) {
    private val onTapped: String
        get() = jsData["onTapped"] ?: ""

    val title: String
        get() = jsData["title"] ?: "Child"

    fun onClick() {
        JsBridgeLocator.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }
}
