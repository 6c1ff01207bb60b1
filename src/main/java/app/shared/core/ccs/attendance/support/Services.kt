package app.shared.core.ccs.attendance.support

import au.gov.welsarix.jscore.JSEngine
import de.greenrobot.event.EventBus
import shared.app.base.lib.attendance.core.AttendanceJs

/**
 * What the attendance screens' view models use of the running flow: its event bus and script
 * engine.
 */
class Services private constructor() {

    fun eventBus(): EventBus = AttendanceJs.eventBus()

    fun jsEngine(): JSEngine = AttendanceJs.engine()

    companion object {
        @JvmStatic
        val current = Services()
    }
}
