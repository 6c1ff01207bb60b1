/*
 * Models one server-supplied task as an object backed by its JSON. The companion factory reads the
 * "TYPE" string, maps it to a TaskTypeEnum and builds the matching subclass; each instance then
 * reads its ID, DATA block and display strings from that same JSONObject. Subclasses override the
 * open properties to change labels, icon, removability and review behaviour. Equality and hashing
 * rest on the task ID, compared as text and then as a trimmed long. markTaskAsCompleted launches a
 * coroutine on the injected IO dispatcher, posts a body that wraps this task with status "A" under
 * the customer CRN, and passes the response body to an optional callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum.*
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AacDlsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AcademicAssessmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AciDlsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AddChildTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.AnbClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.BookAppointmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.BosniaTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.TortaRexTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CastroInfoReleasedTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CastroInfoRequestTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.CourseEndDateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.DocumentUploadTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.EnrolmentUpdateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.EstimateRequiredTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ErdiDLSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.FieRequiredTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.FieUpdateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationLinkedErrorTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationNotLinkedTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ImmunisationNotMetTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.IncomeAndAssetsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.IncomeAssetsDefaultsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.IncomeEstimateTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.JobseekerTitleTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.JspGrantTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.NltrTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PartnerCombinedClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PayDestinationTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PchTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PieChartTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsChangeApprovalTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsPartnerReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.PlsStopApprovalTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RFITask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RaiDlsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RaiTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ReiProvTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ReiUsTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RebookAppointmentTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RemoveClaimTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.RemoveTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.ReportDueTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.QuanoLinTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.SuorReviewOverdueTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.SuorReviewTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks.YearToDateTask
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.formatSimpleDateOrNull

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context is a plain constructor parameter, not a stored property, so it is only used while
 * the object is built, to resolve startLabel and removeConfirmation. originalJson stays available
 * to subclasses for fields outside DATA.
 */
abstract class DHSTask(
    context: Context,
    protected val originalJson: JSONObject,
    val type: TaskTypeEnum,
    private val dhsConnectionManager: DhsConnectionManager,
    protected val ioDispatcher: CoroutineDispatcher
    ) : Comparable<Any> {

    /**
     * optString returns "" when "ID" is absent, so an ID-less task holds an empty string here,
     * never null.
     */
    private val taskId: String = originalJson.optString("ID")

    /**
     * Only the ID decides equality; type and DATA are ignored. A task whose ID is "007" therefore
     * equals one whose ID is "7", because isSameTaskId falls back to comparing them as longs.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is DHSTask) {
            return false
        }

        return this.isSameTaskId(other)
    }

    /**
     * This has to agree with equals. Because hashOf parses "007" and "7" to the same Long 7, the
     * two hash alike, which keeps hash sets and maps in line with the numeric fallback in
     * isSameTaskId.
     */
    override fun hashCode(): Int {
        // Hashes the ID through hashOf, so IDs equal as numbers hash alike.
        return hashOf(this.taskId)
    }

    /**
     * This answers only whether two tasks carry the same type and DATA: it returns 0 when both
     * match and 1 otherwise, so it gives no ordering and never looks at the ID. Passing anything
     * that is not a DHSTask makes the cast throw ClassCastException.
     */
    override fun compareTo(other: Any): Int {
        val otherTask = other as DHSTask
        if (type != otherTask.type) {
            return 1
        }

        // DATA is compared through its serialized text. If both tasks have no DATA, both sides are
        // null and this check passes.
        if (data?.toString() != otherTask.data?.toString()) {
            return 1
        }

        return 0
    }

    val id: String
        get() = taskId

    /**
     * An empty ID maps to 0. Any other value goes through toLong untrimmed, so a padded or
     * non-numeric ID throws NumberFormatException while the object is being built.
     */
    val numericId: Long = if (taskId.isEmpty()) 0 else taskId.toLong()

    /**
     * This is null when "DATA" is missing or is not a JSON object. Every optStringOrEmpty lookup
     * then yields "".
     */
    val data: JSONObject? = originalJson.optJSONObject("DATA")

    /**
     * Nothing in this class sets this. toJsonObject writes its code only when it is non-null, and
     * the completion request ignores it and always sends "A".
     */
    var status: StatusEnum? = null

    /**
     * Rebuilds a TYPE/ID/DATA/STATUS object from the current state instead of returning
     * originalJson. ID is left out when empty, TYPE is written as the enum name, and org.json's
     * put with a null DATA leaves that key out.
     */
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(this.taskId)) {
            jsonObject.put("ID", this.taskId)
        }

        jsonObject.put("TYPE", type.name)
        jsonObject.put("DATA", this.data)
        if (status != null) {
            jsonObject.put("STATUS", status?.code)
        }

        return jsonObject
    }

    fun toJsonString(): String {
        return this.toJsonObject().toString()
    }

    /**
     * Exact text equality comes first, so two empty IDs count as the same. Otherwise both IDs are
     * trimmed of control characters and spaces and parsed, so " 42" and "42" match. If either side
     * is not numeric, the exception is logged and the result is false.
     */
    protected fun isSameTaskId(other: DHSTask): Boolean {
        if (TextUtils.equals(this.taskId, other.taskId)) {
            return true
        } else {
            try {
                val thisId = this.taskId.trim { it <= ' ' }.toLong()
                val anotherId = other.taskId.trim { it <= ' ' }.toLong()
                return thisId == anotherId
            } catch (e: NumberFormatException) {
                DhsLogger.tag("DHSTask").error(e, "Failed to convert a task ID to a Long.")
                return false
            }
        }
    }

    /**
     * This gives "" both when DATA is null and when the key is missing, so the display properties
     * built from it are never null.
     */
    protected fun optStringOrEmpty(key: String): String {
        return data?.optString(key) ?: ""
    }

    /**
     * This and the two properties after it are read once, while the base constructor runs. A later
     * change to DATA does not update them.
     */
    open val dueDate: String = optStringOrEmpty("DUE_DATE")

    open val infoText: String = optStringOrEmpty("INFO_TEXT")

    open val title: String = optStringOrEmpty("TITLE")

    var submitted = false

    /**
     * Defaults to false and is backed by isCompleted. markTaskAsCompleted does not set it, so
     * callers that want it set must do so themselves.
     */
    var completed = false

    open val isCompleted: Boolean
        get() = completed

    open var errorMessage: String? = null

    /**
     * Returns at once; the request runs inside lifecycleScope on ioDispatcher, so cancelling that
     * scope abandons it. The callback receives the raw response body and runs on the IO
     * dispatcher's thread, not the main thread, so UI work inside it must switch threads. Nothing
     * is called back if the callback is null.
     */
    fun markTaskAsCompleted(lifecycleScope: CoroutineScope, baseUrl: String, crn: String, accessToken: String, callback: ((String) -> Unit)?) {

        DhsLogger.tag("DHSTask").debug("markTaskAsCompleted id:" + id)

        lifecycleScope.launch(ioDispatcher) {
            // The URL comes from buildUpdateUrl and the body from buildRequestJson(crn), and the
            // access token is passed through unchanged.
            val connectionResult = dhsConnectionManager.sendRequest(buildUpdateUrl(baseUrl), buildRequestJson(crn), accessToken)

            DhsLogger.tag("DHSTask").debug("markTaskAsCompleted call:$baseUrl")

            if (callback != null) {
                callback(connectionResult.body())
            }
        }
    }

    /**
     * The trailing slash is removed first so that a base URL ending in "/" does not produce a
     * double slash before the fixed OData path.
     */
    private fun buildUpdateUrl(baseUrl: String): String {
        return stripTrailingSlash(baseUrl) + "/sap/opu/odata/sap/ZTASK_ENGINE_UPDATE_SRV;v=2/RequestSet"
    }

    /**
     * Resolved from resources once, at construction. Subclasses can override it with their own
     * label.
     */
    open val startLabel: String = context.getString(R.string.bm_task_start)

    open val isRemovable: Boolean = true

    /**
     * The prompt shown before removal. It is nullable so that subclasses can supply none.
     */
    open val removeConfirmation: String? = context.getString(R.string.tasks_are_you_sure_you_want_to_remove_task)

    open val isReviewable: Boolean
        get() = false

    open val isCancellable: Boolean
        get() = false

    /**
     * Reads "GUID" from the top level of originalJson, not from DATA, and getString throws
     * JSONException when it is absent. reviewGuid, by contrast, reads DATA and falls back to "".
     */
    open fun getGuid(): String {
        return originalJson.getString("GUID")
    }

    open val displayInfo: String
        get() = infoText

    open val iconResId: Int
        get() = R.string.fa_file_alt

    open val displayTitle: String
        get() = title

    open val reviewGuid: String
        get() = optStringOrEmpty("REVIEW_GUID")

    /**
     * Parses with the shared yyyy-MM-dd formatter and turns any failure, including an empty
     * string, into a logged null rather than an exception.
     */
    private fun parseDate(dateString: String): Date? {
        try {
            val format: DateFormat = DateFormats.YYYY_MM_DD
            return format.parse(dateString)
        } catch (e: Exception) {
            DhsLogger.tag("DHSTask").error(e, "Failed to parse '" + dateString + "' using '" + "yyyy-MM-dd" + "' format.")
            return null
        }
    }

    /**
     * Parses dateString as yyyy-MM-dd and re-renders it in outputFormat. When parsing fails,
     * parseDate gives null; if the helper then returns null, the Elvis falls back to the raw
     * dueDate. That fallback is dueDate even when a different dateString was passed in.
     */
    open fun formatDateForDialogDescription(dateString: String = dueDate, outputFormat: SimpleDateFormat = DateFormats.AUS_D_MMMM_YYYY): String {
        return try {
            formatSimpleDateOrNull(outputFormat, parseDate(dateString)) ?: this.dueDate
        } catch (e: ParseException) {
            DhsLogger.tag("DHSTask").error(e, "Failed to format date '" + dateString + "'")
            this.dueDate
        }
    }

    /**
     * If the trimmed string parses as a long, the Long's hash is used, so numerically equal IDs
     * collide on purpose. Otherwise the plain string hash is used, and null gives 0.
     */
    protected fun hashOf(str: String?): Int {
        return str?.trim { it <= ' ' }?.toLongOrNull()?.hashCode() ?: str?.hashCode() ?: 0
    }

    companion object {
        /**
         * A null input gives null without logging. Malformed JSON is logged and also gives null.
         * Otherwise the parsed object goes to createTask.
         */
        @JvmStatic
        fun createTaskFromJson(context: Context, jsonString: String?, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): DHSTask? {
            if (jsonString == null) {
                return null
            } else {
                try {
                    return this.createTask(context, JSONObject(jsonString), dhsConnectionManager, ioDispatcher)
                } catch (exception: JSONException) {
                    DhsLogger.tag("DHSTask").error(exception, "Failed to convert '" + jsonString + "' into a JSONObject.")
                    return null
                }
            }
        }

        /**
         * The when has no else branch, so every TaskTypeEnum constant needs a branch here, and a
         * new constant will not compile without one. A missing "TYPE" yields "", which valueOf
         * rejects like any unknown name. Because NumberFormatException extends
         * IllegalArgumentException, a non-numeric ID that fails numericId in a subclass
         * constructor is also caught below and returns null.
         */
        @JvmStatic
        fun createTask(context: Context, jsonObject: JSONObject, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher): DHSTask? {
            try {
                val taskTypeEnum = TaskTypeEnum.valueOf(jsonObject.optString("TYPE"))
                // Some types share a mapping target by design: CHLD_SCH_DLS uses
                // DocumentUploadTask and INFO_NLTR uses RemoveTask, whose constructors take the
                // enum so that the original type is kept.
                return when (taskTypeEnum) {
                    ACADEMIC_ASSESSMENT -> AcademicAssessmentTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    AAC_DLS -> AacDlsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ACI_DLS -> AciDlsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ADD_CHILD -> AddChildTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ANB_CLAIM -> AnbClaimTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    APPT_REBOOK -> RebookAppointmentTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    BOOK_APPT -> BookAppointmentTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    BOSNIA -> BosniaTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CAQ -> TortaRexTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CART -> CARTReviewTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CASTRO_INFO_RELEASED -> CastroInfoReleasedTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CASTRO_INFO_REQUEST -> CastroInfoRequestTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CCC -> CccTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CCS_ENROLMENT -> CcsEnrolmentTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CHLD_SCH_DLS -> DocumentUploadTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CLAIM_CCM -> ClaimTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CLAIM_DLS -> RemoveClaimTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CLAIM_GRN -> JspGrantTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    CNF_STU_CED -> CourseEndDateTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    COMBINED_CLAIM_REVIEW -> PartnerCombinedClaimTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ERDI -> ErdiTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ERDI_DLS -> ErdiDLSTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    ESTIMATE_REQUIRED -> EstimateRequiredTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    FIESTP01 -> YearToDateTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    FIE_DUAL_YEAR -> IncomeEstimateTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    FIE_ENR -> EnrolmentUpdateTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    FIE_REQUIRED -> FieRequiredTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    IAASTP01 -> IncomeAssetsDefaultsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    IAA_DLS -> IncomeAndAssetsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    IMU_LINKED_ERROR -> ImmunisationLinkedErrorTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    IMU_NOT_LINKED -> ImmunisationNotLinkedTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    IMU_NOT_MET -> ImmunisationNotMetTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    INFO_NLTR -> RemoveTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    MYO -> PieChartTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    NLTR -> NltrTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    PCH -> PchTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    PLS_CHANGE_APPROVAL -> PlsChangeApprovalTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    PLS_PARTNER_REVIEW -> PlsPartnerReviewTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    PLS_REVIEW -> PlsReviewTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    PLS_STOP_APPROVAL -> PlsStopApprovalTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    RAI -> RaiTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    RAI_DLS -> RaiDlsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    REPORT -> ReportDueTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    REPORT_CNT_PROVIDER -> ReiProvTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    REPORT_CNT_US -> ReiUsTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    RFI -> RFITask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    SUOR_REVIEW -> SuorReviewTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    SUOR_REVIEW_OVERDUE -> SuorReviewOverdueTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    TRANSITION2JSP -> JobseekerTitleTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    UPD_FIE -> FieUpdateTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    UPD_PAY_DEST -> PayDestinationTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                    USD -> QuanoLinTask(context, jsonObject, taskTypeEnum, dhsConnectionManager, ioDispatcher)
                }
            } catch (e: IllegalArgumentException) {
                DhsLogger.tag("DHSTask").error(e, "Encountered an Exception while trying to convert JSON into a TaskTypeEnum")
                return null
            }
        }
    }

    /**
     * Produces an object holding the CRN and a TASKS array with exactly this one task in its
     * completion form from toTaskJson.
     */
    fun buildCustomerTaskJson(crn: String): String {
        val jsonValues = JSONObject()
        jsonValues.put("CRN", crn)

        // Wrap the single task in an array.
        val jsonArray = JSONArray()

        jsonArray.put(this.toTaskJson())
        jsonValues.put("TASKS", jsonArray)

        return jsonValues.toString()
    }

    /**
     * The customer JSON is embedded as a string value under "JSON", not as a nested object, so the
     * receiver gets it encoded twice. The CRN appears both here, as "Customer", and inside that
     * string.
     */
    private fun buildRequestJson(crn: String): String {
        val requestJsonObject = JSONObject()
        requestJsonObject.put("Customer", crn)
        requestJsonObject.put("JSON", buildCustomerTaskJson(crn))
        return requestJsonObject.toString()
    }

    /**
     * Hands this task to a StartTaskEvent and posts it with postSticky. Subclasses can override
     * this to start differently.
     */
    open fun postStartTaskEvent() {
        StartTaskEvent(this).postSticky()
    }

    /**
     * Removes only one trailing slash, so a base ending in "//" keeps one slash.
     */
    protected fun stripTrailingSlash(url: String): String {
        return if (url.endsWith("/")) url.substring(0, url.length - 1) else url
    }

    /**
     * Unlike toJsonObject, this always writes ID, even when it is empty, and always writes STATUS
     * as "A" whatever the status field holds. The TYPE value is the enum itself, not type.name.
     * The completion request is built from this form.
     */
    private fun toTaskJson(): JSONObject {
        val json = JSONObject()
        json.put("ID", this.taskId)
        json.put("STATUS", "A")
        json.put("TYPE", this.type)
        json.put("DATA", this.data)

        return json
    }
}
