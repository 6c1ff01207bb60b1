package app.modules.base.common.hooks

import app.shared.core.features.fie.FieModel

/**
 * Work the dashboard does just before it starts a library's activity (the income estimate, the one
 * library it calls this for): as the menu's launch does, the estimate's script starts anew.
 */
object LaunchHooks {

    @JvmStatic
    fun beforeLaunch() {
        FieModel.reset()
    }
}
