/*
 * Shows a child title from a string map, or "Child" if there is none, and on click sends the map's
 * onTapped action to the JS engine.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import au.gov.welsarix.ccsenrolment.AppComponent

class SelectChildViewModel(private val jsData: Map<String, String>) {
    val title: String
        get() = jsData["title"] ?: "Child"

    private val onTapped: String
        get() = jsData["onTapped"] ?: ""

    fun onClick() {
        AppComponent.jsEngine().dispatchAction("dhs-ccs-enrolment", onTapped)
    }
}
