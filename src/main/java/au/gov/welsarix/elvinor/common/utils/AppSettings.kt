package au.gov.welsarix.elvinor.common.utils

import app.shared.feature.base.config.environment.EnvironmentConfig

/**
 * App-wide settings the screens read. The locator's services live on the backend (the setting
 * `backend.baseUrl`, see EnvironmentConfig); its API key is the setting `locator.apiKey`. The virtual
 * assistant's data requests go to the backend too.
 */
class AppSettings private constructor() {

    val locatorBaseUrl: String
        get() = EnvironmentConfig.getInstance().baseUrl

    val locatorApiKey: String
        get() = System.getProperty(LOCATOR_API_KEY_PROPERTY, "")

    /** The portal the virtual assistant's data requests go to: the backend. */
    val virtualAssistantUrl: String
        get() = EnvironmentConfig.getInstance().baseUrl

    companion object {
        const val LOCATOR_API_KEY_PROPERTY = "locator.apiKey"

        private val instance = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = instance
    }
}
