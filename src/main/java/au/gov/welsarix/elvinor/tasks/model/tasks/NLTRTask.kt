/*
 * Models a task built from a FIN_YEAR text and several CCS and ISP fields in its JSON data. Each
 * field is read from data on access, not stored. Its title and type name use the same string
 * resources as FIETask. Reading isComplete posts a TaskEvent and returns true, and reset posts a
 * StartTaskEvent. A url can be set from outside, and equality rests on the id and the FIN_YEAR
 * text.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.NLTRTaskPresentationModel
import org.json.JSONObject

class NLTRTask : DHSTask {

    /**
     * Gives 0 when there is no data or FIN_YEAR is not an integer. Otherwise the FIN_YEAR text is parsed as an
     * integer, so "2021" gives 2021.
     */
    val finYearNumber: Int
        get() {
            val finYear = finYear
            return finYear?.toIntOrNull() ?: 0
        }

    val finYear: String?
        get() = data?.optString("FIN_YEAR")

    val infoText: String?
        get() = data?.optString("INFO_TEXT")

    /**
     * These CCS and ISP values pass through as raw strings. An absent key gives an empty string,
     * and null data gives null.
     */
    val warningDisplay: String?
        get() = data?.optString("CCS_WARNING_DISPLAY")

    val balanceDate: String?
        get() = data?.optString("CCS_BALANCE_DATE")

    val onlyCcpCur: String?
        get() = data?.optString("ONLY_CCP_CUR")

    val onIspFullYear: String?
        get() = data?.optString("ON_ISP_FULL_YEAR")

    val partnerOnIspFullYear: String?
        get() = data?.optString("PARTNER_ON_ISP_FULL_YEAR")

    private var url: String? = null

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    override val title: String get() = getString(StringResources.bm_task_remove)

    override val typeName: String get() = getString(StringResources.bm_task_start)

    override val payload: Any get() = NLTRTaskPresentationModel(this)

    /**
     * Each read posts a TaskEvent with true through postSticky before reporting completion.
     */
    override val isComplete: Boolean get() {
        TaskEvent(this, true).postSticky()
        return true
    }

    override val isReadOnly: Boolean get() {
        return false
    }

    override val isValid: Boolean get() {
        return true
    }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NLTRTask) return false
        return (TextUtils.equals(finYear, other.finYear) && idsEqual(other))
    }

    /**
     * Uses the same two values as equals, so tasks that are equal by FIN_YEAR and id hash alike.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(finYear)
        return result
    }
}
