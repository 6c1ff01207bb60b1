/*
 * Models a task whose JSON data carries a FIN_YEAR text. finYear reads that text on each access,
 * and finYearNumber parses it. The title and type name come from string resources, and payload
 * wraps the task in a FIETaskPresentationModel for display. Reading isComplete posts a TaskEvent,
 * and reset posts a StartTaskEvent, so both actions reach the rest of the app through events and
 * not only through return values.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.StringResources
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.FIETaskPresentationModel
import org.json.JSONObject

class FIETask : DHSTask {

    /**
     * Gives 0 when there is no data or the FIN_YEAR text is not an integer. Otherwise the FIN_YEAR
     * text is parsed as an integer, so "2021" gives 2021.
     */
    val finYearNumber: Int
        get() {
            val finYear = finYear
            return finYear?.toIntOrNull() ?: 0
        }

    /**
     * Read again from data on every access. It is null only when data is null, because optString
     * gives an empty string for a missing key.
     */
    val finYear: String?
        get() = data?.optString("FIN_YEAR")

    constructor(id: String?, type: TaskTypeEnum?, data: JSONObject?) : super(id, type, data)

    constructor() : this(null, null, null)

    override val title: String get() = getString(StringResources.bm_task_remove)

    override val typeName: String get() = getString(StringResources.bm_task_start)

    override val payload: Any get() = FIETaskPresentationModel(this)

    /**
     * Every read posts a TaskEvent carrying true through postSticky and then returns true, so each
     * completion check has this side effect.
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

    /**
     * Two tasks are equal when their FIN_YEAR texts match and idsEqual holds; TextUtils.equals
     * treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FIETask) return false
        return (TextUtils.equals(finYear, other.finYear) && idsEqual(other))
    }
}
