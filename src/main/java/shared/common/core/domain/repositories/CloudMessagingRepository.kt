package shared.common.core.domain.repositories

import android.content.Context

/**
 * Registers this device with the push server.
 */
interface CloudMessagingRepository {

    /**
     * The callback runs once registration has ended, successfully or not, on any thread.
     */
    fun registerWithPushServerCall(context: Context, baseUrl: String, callback: () -> Unit)
}
