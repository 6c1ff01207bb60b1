package platform.shared.app.feature.repositories

import app.crm.CrmJsonParser
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.shared.app.data.network.tasks.model.TaskResponse

/**
 * Reads the CRM menu (ZGEN_GET_MENU_SRV) and pushed task details (ZGEN_PUSH_NTFN_SRV) from the
 * back end. Blocking HTTP runs on the IO dispatcher.
 */
class DefaultVirtualAssistantRepository : VirtualAssistantRepository {

    override suspend fun fetchCrmMenuJson(baseUrl: String, gsk: String): String = withContext(Dispatchers.IO) {
        val url = baseUrl + String.format(
            "/sap/opu/odata/sap/ZGEN_GET_MENU_SRV;v=1/RequestSet(Appl='LDP',Channel='mob',GSK='%1\$s')?\$format=json", gsk)
        val response = HttpConnectionManager().httpGet2(url)
        if (!response.isSuccess) {
            Logger.tag(TAG).error("Failed to get CRM menu data. status code = ${response.statusCode}")
            return@withContext "{}"
        }
        val menu = CrmJsonParser.parseDataObject(response.bodyAsString)?.getJsonObject()?.toString()
        if (menu.isNullOrEmpty()) {
            Logger.tag(TAG).error("Retrieved menu data is empty.")
            "{}"
        } else {
            menu
        }
    }

    /**
     * The first entry of the reply; a TASK_DATA sent as JSON text is read as the array it holds.
     */
    override suspend fun fetchDhsTask(baseUrl: String, taskType: String, guid: String): TaskResponse = withContext(Dispatchers.IO) {
        val url = baseUrl + String.format(
            "/sap/opu/odata/sap/ZGEN_PUSH_NTFN_SRV;v=1/GetTaskDetailsSet(TaskType='%1\$s')?\$filter=GUID eq '%2\$s'&\$format=json",
            taskType, guid)
        val response = HttpConnectionManager().httpGet2(url)
        TaskResponse(if (response.isSuccess) parseTaskDetails(response.bodyAsString) else null)
    }

    override fun buildRedirectUrl(baseUrl: String, target: String): Single<String> =
        Single.fromCallable { if (target.startsWith("/")) baseUrl.trimEnd('/') + target else target }

    private fun parseTaskDetails(body: String?): JSONObject? {
        if (body == null) return null
        return try {
            val d = JSONObject(body).optJSONObject("d") ?: return null
            val entry = d.optJSONArray("results")?.optJSONObject(0) ?: d
            val taskData = entry.opt("TASK_DATA")
            if (taskData is String && taskData.isNotBlank()) {
                entry.put("TASK_DATA", JSONArray(taskData))
            }
            entry
        } catch (e: JSONException) {
            Logger.tag(TAG).exception(e, "Failed to parse task details")
            null
        }
    }

    companion object {
        private const val TAG = "DefaultVARepository"
    }
}
