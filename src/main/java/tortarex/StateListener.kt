/*
 * Callback with one method that receives a new State value.
 */
package tortarex

import au.gov.welsarix.lib.updatecaringdetails.states.State

interface StateListener {
    fun onStateChanged(newState: State)
}
