/*
 * Supplies a JsDownloadService built lazily from the parent's Retrofit, using the given base URL.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.network

import au.gov.welsarix.centrelinkexpressplus.library.retrofit.RetrofitViewModel
import app.base.core.feature.income.network.JsDownloadService
import okhttp3.OkHttpClient

class JsDownloadRetrofitViewModel constructor(baseUrl:String = "https://js-storage.example", gsk:String = "") : RetrofitViewModel(baseUrl, gsk) {

    val jsDownloadService: JsDownloadService by lazy { getRetrofit().create(JsDownloadService::class.java) }

    /**
     * Returns a bare OkHttp builder, with no interceptors or timeouts set here.
     */
    override fun newClientBuilder(): OkHttpClient.Builder {
        var builder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        return builder
    }

}
