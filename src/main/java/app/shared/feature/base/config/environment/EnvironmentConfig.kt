package app.shared.feature.base.config.environment

/**
 * Where the backend services live. The base URL is the setting `backend.baseUrl` (a system
 * property, set by whoever starts the app against a server on this machine) or, without it,
 * a server on this machine at port 8085.
 */
class EnvironmentConfig private constructor() {

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

    companion object {
        const val BASE_URL_PROPERTY = "backend.baseUrl"
        private const val DEFAULT_BASE_URL = "http://127.0.0.1:8085"

        private val instance = EnvironmentConfig()

        @JvmStatic
        fun getInstance(): EnvironmentConfig = instance
    }
}
