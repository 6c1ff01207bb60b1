/*
 * Labels a session group from its details map. On click it sends the map's onTapped action to the
 * JS engine and adds the group index unless the group is casual.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import android.databinding.BaseObservable
import au.gov.welsarix.ccsenrolment.AppComponent

class SessionGroupViewModel(private val sessionDetails: Map<String, Any?>?,
                            private val index: Int = 0,
                            private val casual: Boolean = false): BaseObservable() {

    constructor(sessionDetails: Map<String, Any?>?, index: Int) : this(sessionDetails, index, false)

    constructor(sessionDetails: Map<String, Any?>?, casual: Boolean) : this(sessionDetails, 0, casual)

    val label: String
        get() = sessionDetails?.get("label")?.toString() ?: ""

    fun onClick() {
        val engine = AppComponent.jsEngine()
        if (casual)
            // The cast throws if the map is null or onTapped is not a String; a casual group sends
            // no index.
            engine.dispatchAction("dhs-ccs-enrolment", sessionDetails?.get("onTapped") as String)
        else
            engine.dispatchAction("dhs-ccs-enrolment", sessionDetails?.get("onTapped") as String, index)
    }
}
