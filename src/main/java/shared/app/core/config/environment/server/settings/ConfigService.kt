package shared.app.core.config.environment.server.settings

import shared.app.lib.config.env.settings.ExpressPlusConfig

/**
 * The server settings the portal pages need: the web portal's address (ExpressPlusConfig).
 */
class ConfigService private constructor() {

    val webPortal: String
        get() = ExpressPlusConfig.instance.portalUrl

    companion object {
        private val instance = ConfigService()

        @JvmStatic
        fun getInstance(): ConfigService = instance
    }
}
