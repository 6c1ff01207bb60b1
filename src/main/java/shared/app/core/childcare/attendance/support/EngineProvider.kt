package shared.app.core.childcare.attendance.support

import au.gov.welsarix.jscore.JSEngine
import shared.app.base.lib.attendance.core.AttendanceJs

/**
 * Hands the attendance list items the script engine of the running flow.
 */
class EngineProvider private constructor() {

    fun engine(): JSEngine = AttendanceJs.engine()

    companion object {
        @JvmStatic
        val instance = EngineProvider()
    }
}
