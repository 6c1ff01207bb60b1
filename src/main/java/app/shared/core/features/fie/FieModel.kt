package app.shared.core.features.fie

import app.shared.core.common.fie.FieJsContext

/**
 * The family income estimate flow's shared state. reset drops the session and data of an earlier
 * flow.
 */
object FieModel {

    @JvmStatic
    fun reset() {
        FieJsContext.getInstance().clear()
    }
}
