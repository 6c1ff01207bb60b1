/*
 * Represents an immunisation task that can be cancelled but not removed, with a got-it start
 * label. postStartTaskEvent is a no-op, so starting the task posts nothing from this class. The
 * child's name comes from NAME through TaskMapper.getChildName and is upper-cased. Equality and
 * hashing use the task id, that upper-cased name and the date of birth.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import tasks.json.TaskMapper
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

internal class ImmunisationNotMetTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    override fun getIsRemovable() = false

    override fun getIsCancellable() = true

    override fun postStartTaskEvent() = Unit

    override fun getStartLabel() = PRIMARY_LABEL

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    override fun getDisplayInfo() = DESCRIPTION

    fun getName() = getNameUpper()

    fun getDateOfBirth() = optStringOrEmpty("DATEOFBIRTH")

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ImmunisationNotMetTask) {
            return false
        }
        return isSameTaskId(other) &&
            getNameUpper().equals(other.getNameUpper()) &&
            getDateOfBirth().equals(other.getDateOfBirth())
    }

    /**
     * Uses the same fields as equals: hashes 1, 2 and 3 give (31*1+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result: Int = hashOf(id)
        result = 31 * result + hashOf(getNameUpper())
        result = 31 * result + hashOf(getDateOfBirth())
        return result
    }

    /**
     * Locale.ENGLISH keeps upper-casing independent of the device locale. A missing or malformed
     * NAME throws JSONException, which is logged at info level and yields an empty string. As a
     * result, two tasks with unreadable names match on this field.
     */
    fun getNameUpper(): String {
        return try {
            TaskMapper.getChildName(data?.getJSONObject("NAME"))
                .uppercase(Locale.ENGLISH)
        } catch (e: JSONException) {
            DhsLogger.tag(TAG).i(e, "Failed to get name.")
            ""
        }
    }

    private val PRIMARY_LABEL = context.getString(R.string.tasks_got_It)

    @StringRes
    private val ICON = R.string.fa_child

    private val TITLE = context.getString(R.string.tasks_immunisation_requirements)

    private val DESCRIPTION = context.getString(R.string.tasks_immunisation_not_met_description)

    companion object {

        private const val TAG = "ImuNotMetTask"
    }
}
