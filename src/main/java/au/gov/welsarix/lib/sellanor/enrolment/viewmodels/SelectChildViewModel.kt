/*
 * Wraps a JS string map for a child row: the title falls back to "Child", and a tap dispatches the
 * onTapped action to the JS engine.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import app.shared.core.lib.enrolment.feature.AppServices

@Suppress("unused")
class SelectChildViewModel(private val jsData: Map<String, String>) {
    public val title: String
        get() = jsData["title"] ?: "Child"

    private val onTapped: String
        get() = jsData["onTapped"] ?: ""

    fun onClick() {
        AppServices.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }
}
