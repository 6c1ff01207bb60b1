package au.gov.welsarix.elvinor.uploaddocuments.services

import io.reactivex.Single

import m.c0

import q.r.f_2
import q.r.s_2
import q.r.w

/**
 * gsk and docID are placed inside quoted key segments; Channel and Appl stay fixed.
 */
interface DownloadDocumentService {
    /**
     * The backslash stops Kotlin reading $value as a string template, so the path ends in a
     * literal $value.
     */
    @w
    @f_2("sap/opu/odata/sap/Z_DLS_SRV;v=2/DocRetrievalSet(Channel='mob',Appl='DLS',GSK='{gsk}',DocID='{docID}')/\$value")
    fun downloadSet(
        @s_2("gsk") gsk: String,
        @s_2("docID") docID: String): Single<c0>
}
