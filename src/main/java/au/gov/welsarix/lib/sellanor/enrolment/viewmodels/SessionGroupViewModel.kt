/*
 * Exposes a session group's label and forwards taps to the JS engine. A tap sends the onTapped
 * action with the group index, or without the index for casual groups.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import app.shared.core.lib.enrolment.feature.AppServices

@Suppress("unused")
class SessionGroupViewModel(
    private val sessionDetails: Map<String, Any?>?,
    private val index: Int = 0,
    private val casual: Boolean = false
) : BaseObservable() {
    /**
     * These overloads fix casual to false or index to 0, for callers that cannot use Kotlin
     * default arguments.
     */
    constructor(sessionDetails: Map<String, Any?>?, index: Int) : this(sessionDetails, index, false)

    constructor(sessionDetails: Map<String, Any?>?, casual: Boolean) : this(sessionDetails, 0, casual)

    val label: String
        get() = sessionDetails?.get("label")?.toString() ?: ""

    fun onClick() {
        val engine = AppServices.jsEngine()
        if (casual) {
            // onTapped must be a String here; a null map or missing key makes the cast throw.
            engine.dispatchAction("dhs-ccs-enrolment", (sessionDetails?.get("onTapped") as String))
        } else {
            engine.dispatchAction(
                "dhs-ccs-enrolment", (sessionDetails?.get("onTapped") as String), index
            )
        }
    }
}
