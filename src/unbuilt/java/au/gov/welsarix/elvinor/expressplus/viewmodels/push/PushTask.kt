/*
 * Turns a push action string and its task details into a TaskResult for one of the task kinds
 * listed here. fromPushAction picks the constant and stores the raw parameter in paramVal, which
 * getGuid later parses. Each constant is a single shared instance, so paramVal holds whatever the
 * last successful lookup for that kind stored. generateTask takes the first TASK_DATA object, and
 * pushTaskResult wraps it with TYPE, an optional GUID and DATA, then builds a DHSTask from that
 * envelope. The result is empty when creation fails or remote config hides the task or its
 * service, and REPORT replaces the extraction step with its own.
 */
package au.gov.welsarix.elvinor.expressplus.viewmodels.push

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import app.crm.DhsJsonObject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONException
import org.json.JSONObject
import app.task.result.TaskResult

/**
 * dialogTitle and withinSentence are string resource ids: the first is public for callers, the
 * second is only formatted into the error and not-found messages. serviceEnum adds a second
 * visibility check when set.
 */
enum class PushTask(
    val dialogTitle: Int,
    private val withinSentence: Int,
    private val taskTypeEnum: TaskTypeEnum,
    private val serviceEnum: ServicesEnum? = null
) {
    /**
     * AAC_DLS has distinct title and sentence resources and also checks the M_UPLOAD service,
     * while constants without a fourth argument, such as ADD_CHILD, check only their task type and
     * reuse one resource for both texts.
     */
    AAC_DLS(R.string.tasks_aac_dls_title, R.string.tasks_aac_dls_name, TaskTypeEnum.AAC_DLS, ServicesEnum.M_UPLOAD),
    ADD_CHILD(R.string.tasks_pob_title, R.string.tasks_pob_title, TaskTypeEnum.ADD_CHILD),
    CCS_ENROLMENT(R.string.title_ccs, R.string.title_ccs, TaskTypeEnum.CCS_ENROLMENT, ServicesEnum.CCS_ENROLMENTS),
    CLAIM_CCM(R.string.tasks_ccm_required_title, R.string.tasks_ccm_required_title, TaskTypeEnum.CLAIM_CCM),
    CLAIM_GRN(R.string.tasks_estimate_required_title, R.string.tasks_estimate_required_title, TaskTypeEnum.CLAIM_GRN),
    CNF_STU_CED(R.string.tasks_student_course_end_date_title, R.string.tasks_student_course_end_date_title, TaskTypeEnum.CNF_STU_CED),
    ERDI(R.string.tasks_erdi, R.string.tasks_erdi, TaskTypeEnum.ERDI, ServicesEnum.ERDI),
    ERDI_DLS(R.string.tasks_erdi_dls, R.string.tasks_erdi_dls, TaskTypeEnum.ERDI_DLS, ServicesEnum.ERDI_DLS),
    ESTIMATE_REQUIRED(R.string.tasks_estimate_required_title, R.string.tasks_estimate_required_title, TaskTypeEnum.ESTIMATE_REQUIRED),
    FIE_DUAL_YEAR(R.string.tasks_fie_dual_title, R.string.tasks_fie_dual_sentence, TaskTypeEnum.FIE_DUAL_YEAR),
    IAA_DLS(R.string.tasks_uploaddocuments_required_title, R.string.tasks_uploaddocuments_required_title, TaskTypeEnum.IAA_DLS),
    IMU_LINKED_ERROR(R.string.tasks_immunisation_linked_error_title, R.string.tasks_immunisation_linked_error_title, TaskTypeEnum.IMU_LINKED_ERROR),
    IMU_NOT_LINKED(R.string.tasks_immunisation_not_linked_title, R.string.tasks_immunisation_not_linked_title, TaskTypeEnum.IMU_NOT_LINKED),
    IMU_NOT_MET(R.string.tasks_immunisation_not_met_title, R.string.tasks_immunisation_not_met_title, TaskTypeEnum.IMU_NOT_MET),
    NLTR(R.string.tasks_nltr_title, R.string.tasks_nltr_sentence, TaskTypeEnum.NLTR),
    RAI(R.string.tasks_prao, R.string.tasks_prao_sentence, TaskTypeEnum.RAI, ServicesEnum.RAI),
    RAI_DLS(R.string.tasks_prao_dls, R.string.tasks_prao_dls_sentence, TaskTypeEnum.RAI_DLS, ServicesEnum.RAI_DLS),
    /**
     * REPORT ignores the top-level GUID and requires a non-empty NEXT_REPORTING_DATE before
     * building its task.
     */
    REPORT(R.string.report, R.string.report_income, TaskTypeEnum.REPORT, ServicesEnum.NEW_REI) {
        override fun generateTask(context: Context, remoteConfig: RemoteConfig, taskDetails: DhsJsonObject, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): TaskResult {
            val taskArray = taskDetails.getJsonArray("TASK_DATA")
            // A missing or empty TASK_DATA array gives an error result, unlike the empty results
            // used below.
            if (taskArray == null || taskArray.length() < 1) {
                DhsLogger.tag(TAG).info("Empty task array received from RFC")
                return TaskResult.factory.error()
            }
            // The returns inside this also block leave generateTask itself, so the lines after the
            // block run only when the first array entry is null.
            taskArray.getObject(0)?.also { allReportObj ->
                if (allReportObj.getString("NEXT_REPORTING_DATE").isEmpty()) {
                    DhsLogger.tag(TAG).warn("Failed to find NEXT_REPORTING_DATE key")
                    return TaskResult.factory.empty()
                }
                // Passing null as the guid means the envelope built by pushTaskResult has no GUID
                // key for report tasks.
                return pushTaskResult(
                    context,
                    remoteConfig,
                    TaskTypeEnum.REPORT.name,
                    allReportObj.jsonObject,
                    null,
                    dhsConnectionManager,
                    ioDispatcher
                )
            }
            DhsLogger.tag(TAG).warn("Null JSONObject received in TASK_DATA. This should never happen.")
            return TaskResult.factory.empty()
        }
    },
    REPORT_CNT_US(R.string.tasks_report_cnt_us_task_name, R.string.tasks_report_cnt_us_task_name, TaskTypeEnum.REPORT_CNT_US),
    RFI(R.string.tasks_rfi_name, R.string.tasks_rfi_name, TaskTypeEnum.RFI),
    TRANSITION2JSP(R.string.tasks_trans_jobseeker_title, R.string.tasks_trans_jobseeker_task_name, TaskTypeEnum.TRANSITION2JSP),
    UPD_FIE(R.string.tasks_fie_update_title, R.string.tasks_fie_update_title, TaskTypeEnum.UPD_FIE, ServicesEnum.FIE),
    USD(R.string.tasks_usd_title, R.string.tasks_usd_sentence, TaskTypeEnum.USD);

    /**
     * Mutable state on an enum constant is shared by every user of that constant, so a later
     * fromPushAction call for the same kind replaces the value an earlier caller stored.
     */
    var paramVal = ""

    /**
     * All constants except REPORT use this default, which delegates straight to
     * pushTaskFromDetails.
     */
    open fun generateTask(
        context: Context,
        remoteConfig: RemoteConfig,
        taskDetails: DhsJsonObject,
        dhsConnectionManager: DhsConnectionManager,
        ioDispatcher: CoroutineDispatcher
    ) = pushTaskFromDetails(context, remoteConfig, taskDetails, dhsConnectionManager, ioDispatcher)

    fun pushTaskFromDetails(
        context: Context,
        remoteConfig: RemoteConfig,
        taskDetails: DhsJsonObject,
        dhsConnectionManager: DhsConnectionManager,
        ioDispatcher: CoroutineDispatcher
    ): TaskResult {
        // Only index 0 of TASK_DATA is read, and any further entries are ignored. A missing array
        // gives null here and therefore an error result.
        val taskJson = taskDetails.getJsonArray("TASK_DATA")?.getObject(0)
        val guid = taskDetails.getString("GUID")
        return if (taskJson == null) {
            DhsLogger.tag(TAG).info("Empty task array received from RFC and task data is empty.")
            TaskResult.factory.error()
        } else {
            pushTaskResult(context, remoteConfig, this.name, taskJson.jsonObject, guid, dhsConnectionManager, ioDispatcher)
        }
    }

    /**
     * The task-type check runs first, so when both the task and its service are hidden only the
     * task message is logged. Constants without a serviceEnum stop after that first check.
     */
    fun isHidden(remoteConfig: RemoteConfig): Boolean {
        return when {
            taskTypeEnum.isHidden(remoteConfig) -> {
                DhsLogger.tag(TAG).warn("Task for $name is hidden")
                true
            }
            serviceEnum?.isHidden(remoteConfig) == true -> {
                DhsLogger.tag(TAG).warn("Service for $name is hidden")
                true
            }
            else -> false
        }
    }

    /**
     * For example, NLTR formats its separate tasks_nltr_sentence text into
     * push_task_retrieval_failure, while RFI reuses its name resource.
     */
    fun getErrorDialogMessage(context: Context) =
        context.getString(R.string.push_task_retrieval_failure, context.getString(withinSentence))

    /**
     * Parses whatever fromPushAction last stored for this constant. Text that is not a JSON
     * object, or an object without GUID, lands in the catch and returns an empty string.
     */
    fun getGuid() = try {
        JSONObject(paramVal).getString("GUID")
    } catch (e: JSONException) {
        DhsLogger.tag(TAG).error(e, "Can not convert to JSON for: $paramVal")
        ""
    }

    fun getTaskName() = this.name

    fun getTaskNotFoundMessage(context: Context) =
        context.getString(R.string.push_task_data_not_found, context.getString(withinSentence))

    /**
     * The visibility check happens only after DHSTask.createFromJson, so a hidden task is still
     * built before being discarded. A failed build and a hidden task both end as an empty result.
     */
    fun pushTaskResult(
        context: Context,
        remoteConfig: RemoteConfig,
        taskName: String,
        json: JSONObject?,
        guid: String? = null,
        dhsConnectionManager: DhsConnectionManager,
        ioDispatcher: CoroutineDispatcher
    ): TaskResult {
        val data = JSONObject()

        // GUID is added only when one is supplied. The REPORT path passes null, so its envelope
        // holds just TYPE and DATA.
        guid?.also {
            data.put("GUID", it)
        }
        data.put("TYPE", taskName)
        // With org.json, putting a null value removes the key, so a null json leaves DATA out of
        // the envelope.
        data.put("DATA", json)

        DhsLogger.tag(TAG).debug("pushTaskResult data: $data")

        val task = DHSTask.createFromJson(context, data, dhsConnectionManager, ioDispatcher)
        DhsLogger.tag(TAG).debug(task.toString())

        return when {
            task == null -> {
                DhsLogger.tag(TAG).warn("Failed to get task for JSON\n$data")
                TaskResult.factory.empty()
            }
            isHidden(remoteConfig) -> TaskResult.factory.empty()
            else -> TaskResult.factory.task(task)
        }
    }

    companion object ActionLookup {
        private const val TAG = "PushTask"

        /**
         * Each action string is exactly "TASK_" followed by a constant's name, and the match is
         * case-sensitive. For example, "TASK_RFI" returns RFI with paramVal set to param, while
         * "task_rfi" logs a warning, returns null and leaves every paramVal unchanged.
         */
        fun fromPushAction(pushAction: String, param: String) =
            when (pushAction) {
                "TASK_REPORT" -> REPORT
                "TASK_UPD_FIE" -> UPD_FIE
                "TASK_ERDI" -> ERDI
                "TASK_NLTR" -> NLTR
                "TASK_CCS_ENROLMENT" -> CCS_ENROLMENT
                "TASK_ESTIMATE_REQUIRED" -> ESTIMATE_REQUIRED
                "TASK_RAI_DLS" -> RAI_DLS
                "TASK_TRANSITION2JSP" -> TRANSITION2JSP
                "TASK_CNF_STU_CED" -> CNF_STU_CED
                "TASK_CLAIM_CCM" -> CLAIM_CCM
                "TASK_CLAIM_GRN" -> CLAIM_GRN
                "TASK_IAA_DLS" -> IAA_DLS
                "TASK_RAI" -> RAI
                "TASK_RFI" -> RFI
                "TASK_USD" -> USD
                "TASK_IMU_NOT_MET" -> IMU_NOT_MET
                "TASK_FIE_DUAL_YEAR" -> FIE_DUAL_YEAR
                "TASK_IMU_LINKED_ERROR" -> IMU_LINKED_ERROR
                "TASK_REPORT_CNT_US" -> REPORT_CNT_US
                "TASK_IMU_NOT_LINKED" -> IMU_NOT_LINKED
                "TASK_ADD_CHILD" -> ADD_CHILD
                "TASK_AAC_DLS" -> AAC_DLS
                "TASK_ERDI_DLS" -> ERDI_DLS
                else -> {
                    DhsLogger.tag(TAG).warn("Failed to find enum for $pushAction")
                    null
                }
            }?.apply {
                // This runs only for a matched constant and overwrites the value any earlier
                // caller stored on it.
                paramVal = param
            }

        /**
         * Lists the same 23 strings as fromPushAction, so it is true exactly when that lookup
         * would succeed. It neither logs nor touches paramVal, and a new constant must be added to
         * both lists.
         */
        fun isKnownAction(pushAction: String) =
            when (pushAction) {
                "TASK_REPORT",
                "TASK_UPD_FIE",
                "TASK_ERDI",
                "TASK_NLTR",
                "TASK_CCS_ENROLMENT",
                "TASK_ESTIMATE_REQUIRED",
                "TASK_RAI_DLS",
                "TASK_TRANSITION2JSP",
                "TASK_CNF_STU_CED",
                "TASK_CLAIM_CCM",
                "TASK_CLAIM_GRN",
                "TASK_IAA_DLS",
                "TASK_RAI",
                "TASK_RFI",
                "TASK_USD",
                "TASK_IMU_NOT_MET",
                "TASK_FIE_DUAL_YEAR",
                "TASK_IMU_LINKED_ERROR",
                "TASK_REPORT_CNT_US",
                "TASK_IMU_NOT_LINKED",
                "TASK_ADD_CHILD",
                "TASK_AAC_DLS",
                "TASK_ERDI_DLS" -> true
                else -> false
            }
    }
}
