/*
 * Two suspend calls return a named file's text, and either may return null.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

internal interface ReportFileLoader {
    suspend fun loadFile(filename: String): String?

    suspend fun loadCachedFile(filename: String): String?
}
