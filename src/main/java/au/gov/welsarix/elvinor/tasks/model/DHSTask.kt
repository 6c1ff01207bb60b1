/*
 * Models a task that arrives as JSON and can be reported back as actioned. The companion fromJson
 * reads ID, TYPE, DATA and an optional GUID, then builds the matching subclass for each
 * TaskTypeEnum. Subclasses supply reset, payload and the read-only, complete and valid states.
 * Identity rests on the ID alone: equals and hashCode both treat IDs that parse as numbers by
 * value. toTaskJson, buildTasksJson and getJSON nest the task into the request body that
 * markTaskAsCompleted posts on an IO coroutine.
 */
package au.gov.welsarix.elvinor.tasks.model

import android.text.TextUtils

import au.gov.welsarix.elvinor.tasks.model.tasks.AacDlsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.AciDLSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.AddNewbornTask
import au.gov.welsarix.elvinor.tasks.model.tasks.BookAppointmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CARTReviewTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsCtaTask
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsEnrolmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ChildSchoolingDetailsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimCcmTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimDLSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimGrantTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimOtherTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiDLSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiTask
import au.gov.welsarix.elvinor.tasks.model.tasks.EstimateRequieredTask
import au.gov.welsarix.elvinor.tasks.model.tasks.FIETask
import au.gov.welsarix.elvinor.tasks.model.tasks.FieEnrTask
import au.gov.welsarix.elvinor.tasks.model.tasks.FieReqTask
import au.gov.welsarix.elvinor.tasks.model.tasks.FieUpTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationLinkedErrorTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotLinkedTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotMetTask
import au.gov.welsarix.elvinor.tasks.model.tasks.IncomeAndAssetsDlsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask
import au.gov.welsarix.elvinor.tasks.model.tasks.PaymentChoicesTask
import au.gov.welsarix.elvinor.tasks.model.tasks.RFITask
import au.gov.welsarix.elvinor.tasks.model.tasks.RaiDLSTask
import au.gov.welsarix.elvinor.tasks.model.tasks.RaiTask
import au.gov.welsarix.elvinor.tasks.model.tasks.RebookAppointmentTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ReiProvTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ReiUsTask
import au.gov.welsarix.elvinor.tasks.model.tasks.ReportTask
import au.gov.welsarix.elvinor.tasks.model.tasks.QuanoLinTask
import au.gov.welsarix.elvinor.tasks.model.tasks.TransJobseekerTask
import au.gov.welsarix.elvinor.tasks.model.tasks.UpdateTortaRexTask
import au.gov.welsarix.elvinor.tasks.model.tasks.UpdateDortaVanTask

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import app.shared.core.common.model.base.BaseModel
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * compareTo casts its argument to DHSTask, so it must only be compared with other tasks.
 */
abstract class DHSTask(private var taskId: String? = null, var type: TaskTypeEnum? = null, var data: JSONObject? = null) : BaseModel(), Serializable,
    Comparable<Any> {
    /**
     * Only reachable through setLaunchedFromPush and isLaunchedFromPush; it is not written by
     * toJSONObject.
     */
    private var launchedFromPush: Boolean = false
    /**
     * Set only through setStatus; toJSONObject writes its code only when it is non-null.
     */
    private var status: StatusEnum? = null
    private var expiryDate: String? = null

    fun toJsonString(): String = toJSONObject().toString()

    /**
     * Open so subclasses can override it; every ID comparison, hash and JSON field reads this
     * getter rather than taskId.
     */
    open val id: String? get() = taskId
    open fun setId(id: String?) {
        this.taskId = id
    }

    // IDs match when equal as text, or as numbers once leading and trailing blanks are trimmed.
    fun idsEqual(other: DHSTask): Boolean {
        // TextUtils.equals is also true when both IDs are null.
        if (TextUtils.equals(id, other.id)) {
            return true
        }
        if ((id != null) && (other.id != null)) {
            try {
                // Trimming drops every char up to and including space, so " 42" and "042" both
                // give 42 and match. Non-numeric text such as "abc" against "abd" throws, and that
                // is logged and treated as unequal.
                if (id!!.trim { it <= ' ' }.toLong() == other.id!!.trim { it <= ' ' }.toLong()) {
                    return true
                }
            } catch (nfe: NumberFormatException) {
                Logger.tag("DHSTask")
                        .error(nfe, "Failed to convert a task ID to a Long.")
                return false
            }
        }
        return false
    }

    /**
     * Returns only 0 or 1: 1 if the types differ or the data text differs, otherwise 0. Data is
     * compared by its serialised JSON text.
     */
    override fun compareTo(other: Any): Int {
        if (this.type != (other as DHSTask).type) {
            return 1
        }
        return if (this.data?.toString() != other.data?.toString()) 1 else 0
    }

    /**
     * Hashes the same way idsEqual compares, so "7" and " 7 " share a hash and agree with equals.
     */
    override fun hashCode(): Int {
        return hashOf(id)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DHSTask) {
            return false
        }
        return (this.idsEqual(other))
    }

    /**
     * STATUS is always "A", the ACTIONED code, whatever the status field holds; this is the record
     * sent on completion.
     */
    fun toTaskJson() =
        JSONObject().apply {
            put("ID", id)
            put("STATUS", "A")
            put("TYPE", type)
            put("DATA", data)
        }

    open val canBeSubmitted: Boolean = false
    open val description: String? = null
    abstract val isReadOnly: Boolean
    abstract val isComplete: Boolean
    abstract val isValid: Boolean
    open val title: String? = null
    open val leftButtonText: String? = null
    /**
     * Resolved from StringResources.taskLabel on each read, unlike the fixed defaults above.
     */
    open val label: String? get() = getString(StringResources.taskLabel)

    /**
     * Wraps this task as the single TASKS entry next to the CRN, giving
     * {"CRN":...,"TASKS":[{...}]}.
     */
    private fun buildTasksJson(customer: String) =
        JSONObject()
                .apply {
                    put("CRN", customer)
                    put("TASKS", JSONArray().put(toTaskJson()))
                }
            .toString()

    /**
     * The JSON field carries the inner object as a string, not as a nested object, so the customer
     * appears twice in the body.
     */
    private fun getJSON(customer: String) =
        JSONObject().run {
            put("Customer", customer)
            put("JSON", buildTasksJson(customer))
            toString()
        }

    /**
     * With "base/" the result is "base/sap/opu/odata/sap/ZTASK_ENGINE_UPDATE_SRV;v=2/RequestSet";
     * stripping the slash avoids a double slash.
     */
    private fun buildRequestSetUrl(baseUrl: String) = "${stripTrailingSlash(baseUrl)}/sap/opu/odata/sap/ZTASK_ENGINE_UPDATE_SRV;v=2/RequestSet"

    abstract fun reset()

    // Sends the task as actioned to the task engine in the background and passes the response body on.
    fun markTaskAsCompleted(baseUrl: String, crn: String, callback: ((String?) -> Unit)?) {
        Logger.tag("DHSTask").debug("markTaskAsCompleted id:${this.id}")
        // Runs in GlobalScope, so the request is not tied to any lifecycle and the callback runs
        // on an IO thread; callers must switch threads before touching UI.
        GlobalScope.launch(Dispatchers.IO) {
            val response = HttpConnectionManager()
                .postJson(buildRequestSetUrl(baseUrl), getJSON(crn), "")
            Logger.tag("DHSTask").debug("markTaskAsCompleted call:${baseUrl}")
            // With a null callback the post still runs and the response is dropped.
            callback?.invoke(response.getBodyAsString())
        }
    }

    fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()

        // The ID is left out when it is null or empty, so fromJson reads it back as null.
        if (TextUtils.isEmpty(id) == false) {
            jsonObject.put("ID", id)
        }

        // Uses the enum name so that fromJson's valueOf can read it back.
        jsonObject.put("TYPE", this.type?.name)
        jsonObject.put("DATA", this.data)
        // Writes the one-letter code, "N" or "A".
        if (this.status != null){
            jsonObject.put("STATUS", this.status?.getCode())
        }
        if (TextUtils.isEmpty(this.expiryDate) == false){
            jsonObject.put("EXPIRY_DATE", this.expiryDate)
        }
        return jsonObject
    }
    abstract val typeName: String
    abstract val payload: Any

    fun isLaunchedFromPush(): Boolean {
        return launchedFromPush
    }

    /**
     * A null or empty ID gives 0. There is no trim here, so "7 " or any non-numeric ID throws
     * NumberFormatException.
     */
    fun getIdAsLong(): Long {
        return if (id.isNullOrEmpty()) 0 else id!!.toLong()
    }

    companion object DHSTaskFactory {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): DHSTask? {

            // getString and getJSONObject run before the try block, so a DATA value that is not an
            // object throws JSONException to the caller.
            val id = if (jsonObject.has("ID")) jsonObject.getString("ID") else null
            val typeString = if (jsonObject.has("TYPE")) jsonObject.getString("TYPE") else null
            val data = if (jsonObject.has("DATA")) jsonObject.getJSONObject("DATA") else null
            val guid = if (jsonObject.has("GUID")) jsonObject.getString("GUID") else null

            // A missing TYPE or DATA gives null without logging.
            if ((typeString == null) || (data == null)) {
                return null
            }

            // valueOf throws IllegalArgumentException for an unknown name; it is caught, logged,
            // and fromJson returns null.
            try {
                val type = TaskTypeEnum.valueOf(typeString)
                return when (type) {
                    TaskTypeEnum.AAC_DLS -> { AacDlsTask(id, type, data) }
                    TaskTypeEnum.ACI_DLS -> { AciDLSTask(id, type, data) }
                    TaskTypeEnum.ADD_CHILD -> { AddNewbornTask(id, type, data) }
                    TaskTypeEnum.APPT_REBOOK -> { RebookAppointmentTask(id, type, data) }
                    TaskTypeEnum.BOOK_APPT -> { BookAppointmentTask(id, type, data) }
                    TaskTypeEnum.CAQ -> { UpdateTortaRexTask(id, type, data) }
                    TaskTypeEnum.CART -> { CARTReviewTask(id, type, data) }
                    TaskTypeEnum.CCC -> { CccTask(id, type, data) }
                    TaskTypeEnum.CCS_CTA -> { CcsCtaTask(id, type, data) }
                    TaskTypeEnum.CCS_ENROLMENT -> { CcsEnrolmentTask(id, type, data) }
                    TaskTypeEnum.CHLD_SCH_DLS -> { ChildSchoolingDetailsTask(id, type, data) }
                    TaskTypeEnum.CLAIM_CCM -> { ClaimCcmTask(id, type, data) }
                    TaskTypeEnum.CLAIM_DLS -> { ClaimDLSTask(id, type, data) }
                    // Only the grant claim receives the GUID.
                    TaskTypeEnum.CLAIM_GRN -> { ClaimGrantTask(id, type, data, guid) }
                    TaskTypeEnum.CLAIM_OTHER -> { ClaimOtherTask(id, type, data) }
                    TaskTypeEnum.ERDI -> { ErdiTask(id, type, data) }
                    TaskTypeEnum.ERDI_DLS -> { ErdiDLSTask(id, type, data) }
                    TaskTypeEnum.ESTIMATE_REQUIRED -> { EstimateRequieredTask(id, type, data) }
                    TaskTypeEnum.IAA_DLS -> { IncomeAndAssetsDlsTask(id, type, data) }
                    TaskTypeEnum.FIE_DUAL_YEAR -> { FIETask(id, type, data) }
                    TaskTypeEnum.FIE_ENR -> { FieEnrTask(id, type, data) }
                    TaskTypeEnum.FIE_REQUIRED -> { FieReqTask(id, type, data) }
                    TaskTypeEnum.IMU_LINKED_ERROR -> { ImmunisationLinkedErrorTask(id, type, data) }
                    TaskTypeEnum.IMU_NOT_LINKED -> { ImmunisationNotLinkedTask(id, type, data) }
                    TaskTypeEnum.IMU_NOT_MET -> { ImmunisationNotMetTask(id, type, data) }
                    TaskTypeEnum.NLTR -> { NLTRTask(id, type, data) }
                    TaskTypeEnum.PCH -> { PaymentChoicesTask(id, type, data) }
                    TaskTypeEnum.RAI -> { RaiTask(id, type, data) }
                    TaskTypeEnum.RAI_DLS -> { RaiDLSTask(id, type, data) }
                    TaskTypeEnum.REPORT -> { ReportTask(id, type, data) }
                    TaskTypeEnum.REPORT_CNT_PROVIDER -> { ReiProvTask(id, type, data) }
                    TaskTypeEnum.REPORT_CNT_US -> { ReiUsTask(id, type, data) }
                    TaskTypeEnum.RFI -> { RFITask(id, type, data) }
                    TaskTypeEnum.TRANSITION2JSP -> { TransJobseekerTask(id, type, data) }
                    TaskTypeEnum.UPD_FIE -> { FieUpTask(id, type, data) }
                    TaskTypeEnum.UPD_PAY_DEST -> { UpdateDortaVanTask(id, type, data) }
                    TaskTypeEnum.USD -> { QuanoLinTask(id, type, data) }
                    else -> {null}
                }
            } catch (e: Exception) {
                Logger.tag("DHSTask")
                    .error(e, "Encountered an Exception while trying to convert '$typeString' into a TaskTypeEnum")
            }

            return null
        }

    }

    /**
     * Only this setter writes status; toJSONObject emits it only when it is non-null.
     */
    fun setStatus(status: StatusEnum?) { this.status = status}

    fun setLaunchedFromPush(launchedFromPush: Boolean) {
        this.launchedFromPush = launchedFromPush
    }

    /**
     * Removes one slash only, so "a//" becomes "a/".
     */
    fun stripTrailingSlash(url: String) = if (url.endsWith("/")) url.substring(0, url.length - 1) else url

    /**
     * Trimmed numeric text hashes as a Long, so " 42" and "42" hash alike. Other text uses its own
     * string hash, and null gives 0.
     */
    fun hashOf(s: String?) = s?.trim { it <= ' ' }?.toLongOrNull()?.hashCode() ?: s?.hashCode() ?: 0

}
