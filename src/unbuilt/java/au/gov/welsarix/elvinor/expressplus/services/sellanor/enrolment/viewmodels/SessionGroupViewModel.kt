/*
 * Exposes a session group's label and, on click, forwards its onTapped action through the JS
 * bridge, either alone for casual groups or together with the group's index.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable

import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.JsBridgeLocator

internal class SessionGroupViewModel(private val sessionDetails: Map<String, Any>?, private val index: Int = 0, private val casual: Boolean = false) : BaseObservable() {

    /**
     * The secondary constructors let callers pass only an index or only the casual flag; the other
     * value keeps its default of 0 or false.
     */
    constructor(sessionDetails: Map<String, Any>?, index: Int) : this(sessionDetails, index, false)

    constructor(sessionDetails: Map<String, Any>?, casual: Boolean) : this(sessionDetails, 0, casual)

    val label: String
        get() = sessionDetails?.get("label")?.toString() ?: ""

    /**
     * A casual group sends no index; any other group passes its index from construction, which is
     * 0 when none was given.
     */
    fun onClick() {
        if (casual) {
            JsBridgeLocator.jsEngine().dispatchAction("dhs-ccs-enrolment", sessionDetails?.get("onTapped") as String)
        } else {
            JsBridgeLocator.jsEngine().dispatchAction("dhs-ccs-enrolment", sessionDetails?.get("onTapped") as String, index)
        }
    }
}
