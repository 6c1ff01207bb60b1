/*
 * Contract for a state: react to a state change and supply its view ID.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

interface StateHandler {
    fun onStateChanged(newState: State)
    fun getViewId(): Int
}
