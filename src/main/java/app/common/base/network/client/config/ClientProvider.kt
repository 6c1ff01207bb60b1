package app.common.base.network.client.config

import okhttp3.OkHttpClient

/**
 * Supplies the OkHttp builder that non-production clients start from.
 */
object ClientProvider {

    var builder: ClientBuilder = ClientBuilder()

    open class ClientBuilder {
        open fun createBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    }
}
