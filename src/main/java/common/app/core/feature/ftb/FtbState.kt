package common.app.core.feature.ftb

import au.gov.welsarix.centrelinkexpressplus.ftb.State

/**
 * A screen of the family tax benefit balancing flow: [getViewId] is its navigation destination.
 * When the script moves on from it, [onStateChanged] posts the navigation the move needs.
 */
abstract class FtbState {

    abstract fun getViewId(): Int

    abstract fun onStateChanged(newState: State)

    protected fun name(): String = State.values().first { it.ftbState === this }.name
}
