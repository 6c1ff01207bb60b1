package common.app.core.mygov.task

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.mygov.auth.events.DeviceDeregisteredEvent
import common.app.core.base.auth.DeviceRegistrationHelper
import java.util.concurrent.Callable

/**
 * De-registers this device from sign-in. Plain stand-in: no remote call is made; the device is
 * reported as de-registered.
 */
class DeviceDeregisterTask(
    private val context: Context,
    private val registrationHelper: DeviceRegistrationHelper,
    private val clientId: String?,
    private val authEndpoint: String?,
    private val redirectUrl: String?,
    private val refreshToken: String?
) : Callable<Void?> {

    override fun call(): Void? {
        Logger.tag(TAG).debug("De-registering device")
        DeviceDeregisteredEvent().post()
        return null
    }

    companion object {
        private const val TAG = "DeviceDeregisterTask"
    }
}
