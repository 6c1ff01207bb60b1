package app.shared.base.features.tasks.service

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import bolts.Task
import bolts.TaskCompletionSource
import java.io.IOException
import org.json.JSONObject

/**
 * Task engine calls under the base URL. The list is read from
 * ZTASK_ENGINE_GET_SRV;v=2/RequestSet(Customer='crn',Generate='X' or ''), whose RFC result holds
 * DATA.TASKS; an update goes through the task's own markTaskAsCompleted (ZTASK_ENGINE_UPDATE_SRV)
 * and gives DATA.MESSAGE. Task types hidden by remote config are left out of the list.
 */
class DefaultTasksService(private val baseUrl: String, private val crn: String) : TasksService {

    override fun retrieveTasks(remoteConfig: RemoteConfig): Task<List<DHSTask>> =
        Task.callInBackground { readTasks(remoteConfig, "") }

    override fun generateTasks(remoteConfig: RemoteConfig): Task<List<DHSTask>> =
        Task.callInBackground { readTasks(remoteConfig, "X") }

    override fun updateTask(task: DHSTask): Task<String> {
        val source = TaskCompletionSource<String>()
        task.markTaskAsCompleted(baseUrl, crn) { body ->
            try {
                source.setResult(rfcData(body).optString("MESSAGE"))
            } catch (e: Exception) {
                source.setError(e)
            }
        }
        return source.task
    }

    private fun readTasks(remoteConfig: RemoteConfig, generate: String): List<DHSTask> {
        val url = "${baseUrl.removeSuffix("/")}/sap/opu/odata/sap/ZTASK_ENGINE_GET_SRV;v=2/RequestSet(Customer='$crn',Generate='$generate')"
        val body = HttpConnectionManager.getDefault().httpGet2(url).getBodyAsString()
        val array = rfcData(body).optJSONArray("TASKS") ?: return emptyList()
        val tasks = ArrayList<DHSTask>()
        for (i in 0 until array.length()) {
            val task = DHSTask.fromJson(array.getJSONObject(i))
            val type = task?.type
            if (task == null || type == null) {
                continue
            }
            if (type.isHidden(remoteConfig)) {
                Logger.tag("TasksService").info("${type.name} task hidden by remote config.")
            } else {
                tasks.add(task)
            }
        }
        return tasks
    }

    /** DATA of an RFC reply {"d":{"result":"{\"DATA\":...}"}}; an error reply throws. */
    private fun rfcData(body: String?): JSONObject {
        val json = JSONObject(body ?: throw IOException("No reply from the task engine"))
        if (!json.has("d")) {
            throw IOException("Task engine error: " + json.optJSONObject("error")?.optString("message"))
        }
        return JSONObject(json.getJSONObject("d").getString("result")).getJSONObject("DATA")
    }
}
