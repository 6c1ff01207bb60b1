/*
 * Retrofit endpoint that fetches one document's raw content, keyed by gsk and docID, as a single
 * RxJava emission.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface DownloadDocumentService {
    /**
     * Streaming hands over the body unbuffered, so the caller reads it directly.
     */
    @Streaming
    @GET("sap/opu/odata/sap/Z_DLS_SRV;v=2/DocRetrievalSet(Channel='mob',Appl='DLS',GSK='{gsk}',DocID='{docID}')/\$value")
    fun downloadSet(
        @Path("gsk") gsk: String,
        @Path("docID") docID: String): Single<ResponseBody>
}
