package shared.core.base.config.env.endpoints

import shared.app.lib.config.env.settings.ExpressPlusConfig

/**
 * The sign-in and portal addresses the web view tells apart, read from ExpressPlusConfig: myGov's
 * sign-in site, the portal's token login and the portal home page.
 */
class Endpoints private constructor() {

    val myGovBaseUrl: String
        get() = ExpressPlusConfig.instance.authUrl

    val authBaseUrl: String
        get() = ExpressPlusConfig.instance.portalLoginUrl

    val portalHomeUrl: String
        get() = ExpressPlusConfig.instance.portalUrl

    companion object {
        private val instance = Endpoints()

        @JvmStatic
        fun getInstance(): Endpoints = instance
    }
}
