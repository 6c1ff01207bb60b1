/*
 * Declares a streamed GET that fetches one document's raw bytes, with gsk and docID substituted
 * into the OData key path.
 */
package app.upload

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

interface DocumentApi {
    @retrofit2.http.Streaming
    @retrofit2.http.GET("sap/opu/odata/sap/Z_DLS_SRV;v=2/DocRetrievalSet(Channel='mob',Appl='DLS',GSK='{gsk}',DocID='{docID}')/\$value")
    fun fetchDocument(@retrofit2.http.Path("gsk")gsk: String, @retrofit2.http.Path("docID")docID: String): Single<ResponseBody>
}
