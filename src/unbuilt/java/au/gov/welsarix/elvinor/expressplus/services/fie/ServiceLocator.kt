/*
 * Hands out shared dependencies: each create call returns a new network client, while
 * incomeUpdater fetches the bridge from FieJSContext on every read instead of caching it.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import au.gov.welsarix.elvinor.expressplus.services.fie.bridge.FieJSContext
import fie.bridge.FieBridge
import network.FieHttpClient
import network.FieNetworkClient
import network.fie.HttpResponseClient
import network.fie.StringNetworkClient

object ServiceLocator {
    fun initialiseJs() {
        FieJSContext.initialise()
    }

    fun createFieDataSource(): StringNetworkClient {
        return FieNetworkClient()
    }

    fun createFieDataSourceFactory(): HttpResponseClient {
        return FieHttpClient()
    }


    val incomeUpdater: FieBridge
        get() = FieJSContext.getBridge()

}
