/*
 * Sets up a Retrofit-backed ViewModel whose base URL and access token both come from a Session
 * stored under "session" in the SavedStateHandle. The upload and download service interfaces are
 * created from the same retrofit instance, and requests go through the default interceptor.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels

import androidx.lifecycle.SavedStateHandle

import app.upload.DocumentApi
import app.upload.UploadService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.retrofit.RetrofitViewModel

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class UploadDocumentRetrofitViewModel(state: SavedStateHandle, okHttpClientBuilder: OkHttpClient.Builder)
    : RetrofitViewModel(baseUrlOf(state), okHttpClientBuilder, accessTokenOf(state))
{
    /**
     * Created on first access and then reused.
     */
    val uploadService: UploadService by lazy {
        retrofit.create(UploadService::class.java)
    }

    val downloadService: DocumentApi by lazy {
        retrofit.create(DocumentApi::class.java)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return defaultIntercept(chain)
    }

    companion object {
        fun baseUrlOf(state: SavedStateHandle): String {
            return session(state).baseUrl
        }

        fun accessTokenOf(state: SavedStateHandle): String {
            return session(state).accessToken
        }

        /**
         * Runs once for each constructor argument; if the key is missing, construction throws
         * before the ViewModel exists.
         */
        private fun session(state: SavedStateHandle): Session {
            return state.get<Session>("session")
                ?: throw IllegalStateException("No Session object supplied to UploadDocumentRetrofitViewModel")
        }
    }
}
