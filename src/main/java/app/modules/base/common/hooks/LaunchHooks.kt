package app.modules.base.common.hooks

/**
 * Work the dashboard does just before it starts a library's activity. The income estimate keeps
 * no state between launches in this app, so there is nothing to prepare.
 */
object LaunchHooks {

    @JvmStatic
    fun beforeLaunch() {
    }
}
