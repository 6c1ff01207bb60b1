package app.base.core.modules.shared.service

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager

/**
 * Hands out the advances service, talking to the backend through the app's connection manager.
 */
object ServiceEndpoint {

    @JvmStatic
    fun instance(): AdvancesService = AdvancesService(HttpConnectionManager())
}
