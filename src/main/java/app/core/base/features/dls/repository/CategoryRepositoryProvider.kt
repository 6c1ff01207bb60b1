package app.core.base.features.dls.repository

import app.dls.DefaultDlsService
import au.gov.welsarix.elvinor.dls.model.DocumentType
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import bolts.Task
import org.json.JSONObject

/**
 * Gives the repository of document categories, which asks the document lodgement service.
 */
object CategoryRepositoryProvider {

    private val instance by lazy { CategoryRepository(HttpConnectionManager()) }

    @JvmStatic
    fun getRepository(): CategoryRepository = instance

    class CategoryRepository(private val connectionManager: DhsConnectionManager) {

        // The signed-in session travels in the connection's cookies, so no bearer token is sent.
        private val dlsService = DefaultDlsService(connectionManager)

        /** The category tree at url: the answer's d.result holds a JSON document whose DATA lists it. */
        fun getCategories(url: String): Task<MutableList<DocumentType>> {
            return Task.callInBackground {
                val response = connectionManager.httpGetWithToken(url, "")
                val body = response.responseAsString
                if (!response.isSuccessful || body == null) {
                    throw RuntimeException(body)
                }
                val result = JSONObject(JSONObject(body).getJSONObject("d").getString("result"))
                DocumentType.parseDocumentTypes(result.getJSONArray("DATA")).toMutableList()
            }
        }

        /** Whether the service accepts the free-text category named in url. */
        fun validateFreeTextCategory(url: String): Task<Boolean> = dlsService.checkFlag(url, "")
    }
}
