/*
 * Declares three asynchronous document operations: fetching document categories, uploading a file
 * with optional extra headers, and reading a boolean flag. Each returns a Bolts Task.
 */
package app.dls

import au.gov.welsarix.elvinor.dls.model.UploadResult
import bolts.Task
import documents.DocumentCategory

interface DlsService {
    fun fetchRecords(
        url: String,
        accessToken: String
    ): Task<List<DocumentCategory>>

    fun uploadFile(
        url: String,
        filename: String,
        mimeType: String,
        headers: Map<String, String>?,
        accessToken: String
    ): Task<UploadResult>

    fun checkFlag(url: String, accessToken: String): Task<Boolean>
}
