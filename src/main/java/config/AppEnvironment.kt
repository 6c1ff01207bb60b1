package config

import shared.app.lib.config.env.settings.ExpressPlusConfig

/**
 * The sign-in settings: the OAuth client the app signs in as (system properties `mygov.clientId`,
 * `mygov.clientSecret`, `mygov.redirectUrl`, defaulting to the client the stand-in backend has
 * registered), myGov's sign-in site and the ISAM token service, both on the portal at the
 * base-URL setting (ExpressPlusConfig).
 */
object AppEnvironment {

    val instance: AppEnvironment
        get() = this

    val clientId: String
        get() = System.getProperty("mygov.clientId", "expressplus-android")

    val clientSecret: String
        get() = System.getProperty("mygov.clientSecret", "expressplus-android-secret")

    val redirectUrl: String
        get() = System.getProperty("mygov.redirectUrl", "au.gov.my.elvinor://oidcclient/redirect_uri")

    fun getMyGovDomain(): String = ExpressPlusConfig.instance.authUrl

    fun getIsamBaseUrl(): String = ExpressPlusConfig.instance.portalUrl
}
