/*
 * Callback contract for state changes; attaching to an Activity is optional and does nothing by
 * default.
 */
package transitions

import android.app.Activity
import au.gov.welsarix.elvinor.expressplus.services.appointments.State

interface StateListener {
    fun onAttach(activity: Activity) {
    }
    fun onStateChanged(newState: State)
}
