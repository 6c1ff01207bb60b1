/*
 * Supplies PublicMessageService with epoch-millisecond current time, a hard-coded app version and
 * the device API level.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.os.Build
import java.util.Date

class DefaultPublicMessageService : PublicMessageService {
    override val currentTime: Long
        get() = Date().time

    override val appVersion: String
        get() = "5.8.0"

    override val osVersion: Int
        get() = Build.VERSION.SDK_INT
}
