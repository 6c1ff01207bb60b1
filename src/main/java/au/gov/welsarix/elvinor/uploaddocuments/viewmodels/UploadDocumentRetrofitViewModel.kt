/*
 * Builds the Retrofit services for uploading and downloading documents from the client that
 * RetrofitViewModel supplies, adding an RxJava 3 call adapter so they can return RxJava 3 types.
 * Both services come from one lazily built client, and getRequest takes its headers from
 * addHeaders.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewmodels

import app.upload.DocumentApi
import au.gov.welsarix.centrelinkexpressplus.library.retrofit.RetrofitViewModel

import app.upload.UploadService

import okhttp3.Interceptor
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.create

class UploadDocumentRetrofitViewModel(baseUrl: String, gsk : String) : RetrofitViewModel(baseUrl, gsk)
{
    /** The base client, also taking the services' RxJava 3 return types. */
    private val client: Retrofit by lazy {
        getRetrofit().newBuilder().addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
    }

    /**
     * Neither service, nor the client behind them, is built until one of these properties is first
     * read.
     */
    val uploadService: UploadService by lazy { client.create<UploadService>() }
    val downloadService: DocumentApi by lazy { client.create<DocumentApi>() }

    override fun getRequest(chain: Interceptor.Chain): Request = addHeaders(chain)

}
