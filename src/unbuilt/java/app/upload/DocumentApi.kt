package app.upload

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

/**
 * The path embeds gsk and docID as quoted keys; \$ keeps "$value" literal in Kotlin.
 */
interface DocumentApi {
    @kl.w_2
    @kl.f_2("sap/opu/odata/sap/Z_DLS_SRV;v=2/DocRetrievalSet(Channel='mob',Appl='DLS',GSK='{gsk}',DocID='{docID}')/\$value")
    fun fetchDocument(@kl.s_2("gsk")gsk: String, @kl.s_2("docID")docID: String): Single<ResponseBody>
}
