package app.platform.core.config.remote.repository

import android.content.Context
import au.gov.welsarix.elvinor.rcfg.RemoteConfig

/**
 * Supplies the remote config read from the backend at baseUrl.
 */
interface RemoteConfigRepository {
    suspend fun retrieveRemoteConfigData(context: Context, appId: String): RemoteConfig
}
