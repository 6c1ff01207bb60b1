/*
 * Wraps a task whose JSON data carries a FIN_YEAR field and hands it to a
 * PCHTaskPresentationModel, which is built fresh on each read of payload. The task is fixed as
 * read-only and not valid. Every check of isComplete posts a sticky TaskEvent and answers true,
 * and reset posts a sticky StartTaskEvent for the task. Equality and hashing combine the id with
 * the FIN_YEAR text.
 */
package au.gov.welsarix.elvinor.tasks.model.tasks

import android.text.TextUtils
import au.gov.welsarix.elvinor.tasks.R
import au.gov.welsarix.elvinor.tasks.events.StartTaskEvent
import au.gov.welsarix.elvinor.tasks.events.TaskEvent
import au.gov.welsarix.elvinor.tasks.model.DHSTask
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.PCHTaskPresentationModel
import org.json.JSONObject

class PaymentChoicesTask(id: String? = null, type: TaskTypeEnum? = null, data: JSONObject? = null) : DHSTask(id, type, data) {

    override val typeName: String get() = getString(R.string.tasks_do_it_now)

    override val payload: Any
        get() = PCHTaskPresentationModel(this)

    override val title: String? = null

    override val isValid: Boolean = false

    override val isReadOnly: Boolean = true

    /**
     * Each read posts a new sticky TaskEvent for this task with the flag true before answering
     * true, so reading this property has a side effect.
     */
    override val isComplete: Boolean
        get() {
            TaskEvent(this, true).postSticky()
            return true
        }

    override fun reset() {
        StartTaskEvent(this).postSticky()
    }

    /**
     * Null only when data is null, because org.json optString gives an empty string for a missing
     * key.
     */
    fun getFinYear(): String? {
        return data?.optString("FIN_YEAR")
    }

    /**
     * Gives 0 when data is null or the FIN_YEAR text is not a plain decimal integer; "2021" gives
     * 2021.
     */
    fun getFinYearValue(): Int {
        val finYear = getFinYear()
        return finYear?.toIntOrNull() ?: 0
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is PaymentChoicesTask) return false

        // The !! below cannot throw, because the is check above already rejected null.
        val task = o as PaymentChoicesTask?

        val finYearEquals = TextUtils.equals(getFinYear(), task!!.getFinYear())

        return finYearEquals && idsEqual(task)

    }

    /**
     * Built from the id and FIN_YEAR, the same fields equals looks at. For example, hashOf values
     * 5 and 7 give 31 * 5 + 7 = 162.
     */
    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(getFinYear())
        return result
    }
}
