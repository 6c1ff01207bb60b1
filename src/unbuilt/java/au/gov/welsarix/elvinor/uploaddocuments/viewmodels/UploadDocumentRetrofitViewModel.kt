package au.gov.welsarix.elvinor.uploaddocuments.viewmodels

import au.gov.welsarix.elvinor.uploaddocuments.services.DownloadDocumentService
import au.gov.welsarix.centrelinkexpressplus.library.retrofit.RetrofitViewModel

import app.shared.core.features.uploads.services.UploadService

import okhttp3.Interceptor
import okhttp3.Response

import retrofit2.create

class UploadDocumentRetrofitViewModel(baseUrl: String, gsk : String) : RetrofitViewModel(baseUrl, gsk)
{
    /**
     * Created from client on first access, then reused for later calls.
     */
    val uploadService: UploadService by lazy { client.create<UploadService>() }
    val downloadService: DownloadDocumentService by lazy { client.create<DownloadDocumentService>() }

    /**
     * Every request through this interceptor is forwarded via addHeaders.
     */
    override fun intercept(chain: Interceptor.Chain): Response = addHeaders(chain)

}
