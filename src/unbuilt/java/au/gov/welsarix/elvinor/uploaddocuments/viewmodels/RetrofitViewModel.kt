/*
 * Lazily builds a single m_2 instance from baseUrl, a Gson and an x client, and exposes
 * UploadService and DownloadDocumentService obtained from it. AppUtils debug mode picks the client
 * variant. Both variants log chain.e(), pass addHeaders' result to chain.a, share cookieJar and
 * pass 180 seconds to three builder methods. Only the release variant also adds HeaderInterceptor.
 * gsk is stored only so getGskValue can return it.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewmodels

import androidx.lifecycle.ViewModel

import au.gov.welsarix.elvinor.uploaddocuments.services.DownloadDocumentService

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import shared.app.base.features.common.utils.AppUtils
import shared.app.base.features.upload.interceptors.HeaderInterceptor
import shared.app.base.features.upload.services.UploadService
import shared.app.base.features.upload.services.http.UploadCookieJar
import shared.app.base.features.upload.services.http.UploadDocumentOkHttpClient
import shared.app.base.logging.api.Logger

import java.util.concurrent.TimeUnit

import o.b0
import o.u_2
import o.x
import o.z

import s.m_2
import s.p.a.g_2

class RetrofitViewModel(private val baseUrl: String,
                        private val gsk: String) : ViewModel() {
    private var gson: Gson = GsonBuilder().apply {
        b()
        c()
    }.create()
    private val cookieJar = UploadCookieJar()


    /**
     * Built on first access of either service property, so the debug check in createHttpClient
     * runs at that moment, not at construction.
     */
    private val retrofit: m_2 by lazy { this.buildRetrofit() }

    private fun buildRetrofit(): m_2 {
        return m_2.b()
                .a(baseUrl)
                .a(createHttpClient())
                .a(s.q.a.a.a(gson))
                .a(g_2.a())
                .a()
    }

    private fun buildClient(): x {
        return UploadDocumentOkHttpClient.newBuilder().apply {
            a(createInterceptor())
            // Logs at debug level here, while buildDebugClient logs at info level.
            a(object : u_2 {
                override fun a(chain: u_2.a): b0 {
                    Logger.tag("RetrofitViewModel:").debug(chain.e().toString())
                    return chain.a(addHeaders(chain))
                }
            })
            a(180, TimeUnit.SECONDS)
            b(180, TimeUnit.SECONDS)
            c(180, TimeUnit.SECONDS)
            a(cookieJar)
            a(null as o.c?)
        }.a()
    }

    fun getGskValue(): String = gsk

    private fun createHttpClient(): x {
        return if (AppUtils.getInstance().isDebug()) buildDebugClient() else buildClient()
    }

    private fun createInterceptor(): u_2 = HeaderInterceptor()

    private fun buildDebugClient(): x {
         // Starts from a fresh x rather than UploadDocumentOkHttpClient, and adds no
         // HeaderInterceptor.
         return x().v().apply {
            a(object : u_2 {
                override fun a(chain: u_2.a): b0 {
                    Logger.tag("RetrofitViewModel:").info(chain.e().toString())
                    return chain.a(addHeaders(chain))
                }
            })
            a(180, TimeUnit.SECONDS)
            b(180, TimeUnit.SECONDS)
            c(180, TimeUnit.SECONDS)
            a(cookieJar)
            a(null as o.c?)
        }.a()
    }

    /**
     * Gets a builder from chain.e() via f(), puts the two fixed name and value pairs on it, and
     * returns the built result for the interceptors to hand to chain.a.
     */
    private fun addHeaders(chain: u_2.a): z {
        return chain.e().f().apply {
            a("X-Requested-With", "MobileRequest")
            a("Accept", "application/json")
        }.a()
    }

    /**
     * Both services come from the same lazily built instance, so the first of them to be used
     * triggers buildRetrofit.
     */
    val uploadService : UploadService by lazy { retrofit.a(UploadService::class.java) }

    val downloadService : DownloadDocumentService by lazy { retrofit.a(DownloadDocumentService::class.java) }

    companion object
}
