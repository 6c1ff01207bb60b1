package app.shared.core.features.fie

import au.gov.welsarix.elvinor.fie.bridge.FieJSContext

/**
 * The family income estimate flow's shared state. reset drops the session and data of an earlier
 * flow.
 */
object FieModel {

    @JvmStatic
    fun reset() {
        FieJSContext.getInstance().clear()
    }
}
