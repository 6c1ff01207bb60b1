package platform.shared.app.feature.repositories

import io.reactivex.Single
import platform.shared.app.data.network.tasks.model.TaskResponse

/**
 * Back-end calls made for the landing page and its virtual assistant.
 */
interface VirtualAssistantRepository {

    /** The CRM menu JSON, or "{}" when it can't be had. */
    suspend fun fetchCrmMenuJson(baseUrl: String, gsk: String): String

    /** The details of one pushed task. */
    suspend fun fetchDhsTask(baseUrl: String, taskType: String, guid: String): TaskResponse

    /** The URL that opens the given online page. */
    fun buildRedirectUrl(baseUrl: String, target: String): Single<String>
}
