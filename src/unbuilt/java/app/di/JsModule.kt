/*
 * Builds two objects on demand: a JSHttpService over the given DhsConnectionManager, returned as
 * JSRemoteService, and an OkHttp builder taken from a freshly made default client, so separate
 * calls share no client.
 */
package app.di

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSHttpService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import okhttp3.OkHttpClient

object JsModule {

    fun provideJsRemoteService(dhsConnectionManager: DhsConnectionManager): JSRemoteService {
        return JSHttpService(dhsConnectionManager)
    }

    fun provideHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
    }
}
