package shared.mobile.core.features.config.remote

/**
 * Fetches the remote config JSON for an app version from the backend at a base URL.
 */
interface RemoteConfigService {
    suspend fun retrieveRemoteConfigData(baseUrl: String, appVersion: String): String?
}
