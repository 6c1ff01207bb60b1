/*
 * Builds one Retrofit instance per view model, lazily on the first getRetrofit call, with Gson
 * conversion and RxJava2 call adapters. The OkHttp client behind it is chosen once, at that
 * moment, by build type. Both client variants share this view model's cookie jar, use 180-second
 * timeouts and no cache, and send each request through getRequest, which subclasses can override
 * to rewrite it.
 */
package au.gov.welsarix.centrelinkexpressplus.library.retrofit

import androidx.lifecycle.ViewModel
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.common.base.network.client.config.ClientInterceptor
import app.common.base.network.client.config.ClientProvider
import app.common.base.network.client.config.cookie.CookieJarImpl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

open class RetrofitViewModel(private val baseUrl: String, val gsk: String) :
    ViewModel() {

    /**
     * One jar per view model, handed to whichever client is built, so cookies set by responses are
     * sent again on later calls through the same Retrofit.
     */
    private val cookieJar = CookieJarImpl()

    /**
     * lazy keeps client selection and the Retrofit build out of construction; they run once, and
     * every later getRetrofit call returns the same instance.
     */
    private val retrofitLazy = lazy {
        createRetrofit()
    }
    /**
     * Lenient parsing accepts slightly malformed JSON replies, and serializeNulls writes null
     * fields explicitly in request bodies instead of dropping them.
     */
    private var gson: Gson = GsonBuilder().run {
        setLenient()
        serializeNulls()
        create()
    }

    fun selectClient(): OkHttpClient =
        if (AppUtils.getInstance().isProductionBuild()) {
            createClient()
        } else {
            createUnsafeClient()
        }

    fun createInterceptor(): Interceptor = ClientInterceptor()

    fun createClient(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {

            // Logs the outgoing request, then sends whatever getRequest returns in its place.
            addInterceptor { chain ->
                Logger.tag("RetrofitViewModel:").debug(chain.request().toString())
                chain.proceed(getRequest(chain))
            }

            connectTimeout(180, TimeUnit.SECONDS)
            readTimeout(180, TimeUnit.SECONDS)
            writeTimeout(180, TimeUnit.SECONDS)
            cookieJar(cookieJar)
            cache(null)
        }.build()
    }



    fun createUnsafeClient(): OkHttpClient {
        return newClientBuilder().apply {
            // Application interceptors run in the order they are added, so ClientInterceptor sees
            // each request before the logging interceptor below.
            addInterceptor(createInterceptor())
            addInterceptor { chain ->
                Logger.tag("RetrofitViewModel:").debug(chain.request().toString())
                chain.proceed(getRequest(chain))
            }

            connectTimeout(180, TimeUnit.SECONDS)
            readTimeout(180, TimeUnit.SECONDS)
            writeTimeout(180, TimeUnit.SECONDS)
            cookieJar(cookieJar)
            cache(null)
        }.build()
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder().apply {
            baseUrl(baseUrl)
            client(selectClient())
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
        }.build()
    }

    fun getRetrofit(): Retrofit = retrofitLazy.value

    open fun newClientBuilder(): OkHttpClient.Builder = ClientProvider.builder.createBuilder()

    fun addHeaders(chain: Interceptor.Chain): Request =
        chain.request().newBuilder().run {
            addHeader("X-Requested-With", "MobileRequest")
            addHeader("Accept", "application/json")
            build()
        }

    /**
     * Hook for subclasses; the default sends the request unchanged.
     */
    open fun getRequest(chain: Interceptor.Chain): Request {
        return chain.request()
    }

}
