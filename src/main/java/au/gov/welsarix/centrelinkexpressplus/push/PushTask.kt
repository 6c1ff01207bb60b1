/*
 * Maps push-message action strings to task kinds and turns the task details fetched for a push
 * into a TaskResult. findTask picks the constant for an action such as "TASK_ERDI" and stores the
 * raw push parameter on it, which guid later parses. Each constant's generateTask reads the first
 * object of the TASK_DATA array; REPORT also requires a next reporting date, while the others
 * share pushTaskResultCheckTaskData. pushTaskResult wraps that object with the task type and
 * builds a DHSTask. It returns an error when building fails or when remote config hides the task
 * type or its service.
 */
package au.gov.welsarix.centrelinkexpressplus.push

import android.content.Context

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum

import shared.app.core.data.remote.json.model.TaskObject
import app.task.result.TaskResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Push tasks are triggered by specific push messages.
 */
enum class PushTask(private val serviceName: Int, val dialogTitle: Int, private val taskTypeEnum: TaskTypeEnum, private val serviceEnum: ServicesEnum?) {
    REPORT(R.string.report_income, R.string.report, TaskTypeEnum.REPORT, ServicesEnum.NEW_REI) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            val taskData = taskDetails.getArray("TASK_DATA")
            // A missing array and a zero-length array both give len 0, so both take the empty path
            // below.
            val len = taskData?.length() ?: 0

            if (taskData == null || len < 1) {
                Logger.tag("PushTask").info("Empty task array received from RFC")
                return TaskResult.Factory.empty();
            }

            // Only the first task object is used; any further elements are ignored.
            val taskJSON = taskData.getObject(0)

            if (taskJSON == null) {
                Logger.tag("PushTask").error("Null JSONObject received in TASK_DATA. This should never happen.")
                return TaskResult.Factory.error()
            }

            // A blank next reporting date counts as an error, not as an empty result.
            if (taskJSON.getString("NEXT_REPORTING_DATE").isEmpty()) {
                Logger.tag("PushTask").error("Failed to find NEXT_REPORTING_DATE key")
                return TaskResult.Factory.error()
            }

            // The TYPE written is "REPORT", which equals this constant's own name, as taskName
            // gives for the other constants.
            return pushTaskResult(remoteConfig, REPORT.taskTypeEnum.name, taskJSON.toJSONObject())
        }
    },
    CCS_ENROLMENT(R.string.title_ccs, R.string.title_ccs, TaskTypeEnum.CCS_ENROLMENT, ServicesEnum.CCS_ENROLMENTS) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    },
    RAI_DLS(R.string.tasks_PraoDLS, R.string.tasks_PraoDLS, TaskTypeEnum.RAI_DLS, ServicesEnum.RAI_DLS) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    },
    ERDI(R.string.tasks_Erdi, R.string.tasks_Erdi, TaskTypeEnum.ERDI, ServicesEnum.ERDI) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    },
    ERDI_DLS(R.string.tasks_ErdiDLS, R.string.tasks_ErdiDLS, TaskTypeEnum.ERDI_DLS, ServicesEnum.ERDI_DLS) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    },
    UPD_FIE(R.string.tasks_fieUpdateTitle, R.string.tasks_fieUpdateTitle, TaskTypeEnum.UPD_FIE, ServicesEnum.FIE) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    },
    /**
     * With no service enum, isHidden checks only the task type for this constant.
     */
    CLAIM_GRN(R.string.tasks_fieUpdateTitle, R.string.tasks_fieUpdateTitle, TaskTypeEnum.CLAIM_GRN, null) {
        override fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
            return pushTaskResultCheckTaskData(remoteConfig, taskDetails)
        }
    };

    /*
      * The String that was sent in the push message for this task
      */
    var paramVal = ""

    /**
     * GUID read from the push parameter, or empty if it can't be parsed
     */
    val guid: String
        get() = try {
            // Parses the stored parameter on every read, e.g. {"GUID":"abc"} gives "abc". An empty
            // or non-JSON parameter, or one lacking a GUID key, throws JSONException and yields
            // "".
            JSONObject(paramVal).getString("GUID")
        } catch (e: JSONException) {
            Logger.tag("PushTask").exception(e, "Can not convert to JSON for: $paramVal")
            ""
        }

    /**
     * Each constant's name matches its TaskTypeEnum name, so this serves as the TYPE value for
     * DHSTask.
     */
    val taskName: String
        get() = name

    /*
     * Builds the task result from the task details
     */
    abstract fun generateTask(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult

    // Check if the task or its service is hidden in remote config
    fun isHidden(remoteConfig: RemoteConfig): Boolean {
        // The task type is checked first, so when both are hidden only the task message is logged.
        return if (taskTypeEnum.isHidden(remoteConfig)) {
            Logger.tag("PushTask").error("Task for ${this.name} is hidden")
            true
        } else if (serviceEnum?.isHidden(remoteConfig) == true) {
            Logger.tag("PushTask").error("Service for ${this.name} is hidden")
            true
        } else {
            false
        }
    }

    fun getErrorDialogMessage(context: Context) : String {
        // Inserts the constant's service label into the failure text; the message for a missing
        // task below is built the same way.
        return context.getString(R.string.push_task_retrieval_failure, context.getString(this.serviceName))
    }

    fun getTaskNotFoundMessage(context: Context): String {
        return context.getString(R.string.push_task_data_not_found, context.getString(this.serviceName))
    }

    /**
     * Builds a task from the JSON; fails if it can't be built or the task is hidden.
     */
    fun pushTaskResult(remoteConfig: RemoteConfig, taskName: String, json: JSONObject?): TaskResult {

        // Builds {"TYPE": taskName, "DATA": json}; with org.json, putting a null json removes the
        // DATA key instead of storing null.
        val data = JSONObject()
        data.put("TYPE", taskName)
        data.put("DATA", json)

        Logger.tag("PushTask").debug("pushTaskResult data: $data")
        val task = DHSTask.fromJson(data)
        Logger.tag("PushTask").debug(task.toString())

        return if (task == null) {
            Logger.tag("PushTask").error("Failed to get task for JSON\n$data")
            TaskResult.Factory.error()
        } else {
            // Visibility is checked only after the task builds, and a hidden task returns an error
            // rather than an empty result.
            if (isHidden(remoteConfig)) {
                TaskResult.Factory.error()
            } else {
                TaskResult.Factory.withTask(task)
            }
        }
    }

    fun pushTaskResultCheckTaskData(remoteConfig: RemoteConfig, taskDetails: TaskObject): TaskResult {
        // A missing TASK_DATA array and a null first object both give the empty result. REPORT, by
        // contrast, treats a null first object as an error.
        val taskJson = taskDetails.getArray("TASK_DATA")?.getObject(0)

        if (taskJson == null) {
            Logger.tag("PushTask").info("Empty task array received from RFC and task data is empty.")
            return TaskResult.Factory.empty()
        }

        return pushTaskResult(remoteConfig, taskName, taskJson.toJSONObject())
    }

    companion object Lookup {
        /**
         * Finds the PushTask enum which matches the action string
         */
        fun findTask(pushAction: String, param: String): PushTask? {
            // Each action is "TASK_" followed by the constant name, e.g. "TASK_ERDI_DLS" gives
            // ERDI_DLS.
            val task = when (pushAction) {
                "TASK_REPORT" -> REPORT
                "TASK_UPD_FIE" -> UPD_FIE
                "TASK_ERDI" -> ERDI
                "TASK_CCS_ENROLMENT" -> CCS_ENROLMENT
                "TASK_RAI_DLS" -> RAI_DLS
                "TASK_CLAIM_GRN" -> CLAIM_GRN
                "TASK_ERDI_DLS" -> ERDI_DLS
                else -> {
                    Logger.tag("PushTask").error("Failed to find enum for $pushAction")
                    null
                }
            }
            // Enum constants are single shared instances, so this overwrites the parameter from
            // any earlier call for the same constant. An unknown action leaves every constant
            // unchanged.
            task?.paramVal = param
            return task
        }

        /**
         * Check whether generateTask has implementation for this pushAction value
         */
        fun isKnownAction(pushAction: String): Boolean {
            // Lists the same seven action strings as findTask; a new constant needs adding to both
            // for the two functions to agree.
            return when (pushAction) {
                "TASK_REPORT",
                "TASK_UPD_FIE",
                "TASK_ERDI",
                "TASK_CCS_ENROLMENT",
                "TASK_RAI_DLS",
                "TASK_CLAIM_GRN",
                "TASK_ERDI_DLS" -> true
                else -> false
            }
        }
    }
}
