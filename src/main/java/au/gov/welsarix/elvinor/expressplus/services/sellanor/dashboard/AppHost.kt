package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard

import app.modules.base.lib.ccs.dashboard.EventBusHolder
import au.gov.welsarix.jscore.JSEngine

/** The child care dashboard's script engine, as its B screens reach it: none while the dashboard is not running. */
object AppHost {
    val instance: AppHost get() = this

    fun jsEngine(): JSEngine? = if (EventBusHolder.isSetUp()) EventBusHolder.jsEngine() else null
}
