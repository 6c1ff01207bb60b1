/*
 * Models an immunisation task that cannot be removed and offers update and do-it-later labels. It
 * reads the CRN, name, date of birth and link types from the task JSON. Name lookups go through
 * TaskMapper and fall back to an empty string, with an info log, when NAME cannot be read. The
 * class is open so a subclass can change only the displayed text.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import tasks.json.TaskMapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

internal open class ImmunisationNotLinkedTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    override fun getIsRemovable() = false

    override fun getStartLabel() = PRIMARY_LABEL

    override fun getErrorMessage() = SECONDARY_LABEL

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    override fun getDisplayInfo() = DESCRIPTION

    fun getCRN() = optStringOrEmpty("CRN")

    /**
     * A NAME that is absent or not an object makes getJSONObject throw JSONException, which is
     * logged and turned into an empty string. A null result from buildFullName also becomes empty.
     */
    fun getFullName(): String =
        try {
            TaskMapper.buildFullName(data?.getJSONObject("NAME")) ?: ""
        } catch (e: JSONException) {
            DhsLogger.tag(TAG).i(e, "Failed to get name.")
            ""
        }

    fun getUpperName() = getNameUpper()

    fun getDateOfBirth() = optStringOrEmpty("DATEOFBIRTH")

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        // The check is against this open class, so a subclass instance with the same task id, full
        // name and date of birth compares equal to a base instance.
        if (other !is ImmunisationNotLinkedTask) {
            return false
        }
        return isSameTaskId(other) &&
            getFullName().equals(other.getFullName()) &&
            getDateOfBirth().equals(other.getDateOfBirth())
    }

    /**
     * Folds the id, full name and date of birth hashes with a 31 multiplier. Hashes 1, 2 and 3
     * give 31*1+2 = 33, then 31*33+3 = 1026.
     */
    override fun hashCode(): Int {
        var result: Int = hashOf(id)
        result = 31 * result + hashOf(getFullName())
        result = 31 * result + hashOf(getDateOfBirth())
        return result
    }

    /**
     * Returns the FTB then CCS link types, skipping any that TextUtils.isEmpty rejects. If only
     * FTB is set the array holds one value; if both are empty it is empty.
     */
    fun getLinkTypes(): JSONArray {
        val ftbLinkType = optStringOrEmpty("FTB_LINK_TYPE")
        val ccsLinkType = optStringOrEmpty("CCS_LINK_TYPE")
        val types = JSONArray()
        if (!TextUtils.isEmpty(ftbLinkType)) {
            types.put(ftbLinkType)
        }
        if (!TextUtils.isEmpty(ccsLinkType)) {
            types.put(ccsLinkType)
        }
        return types
    }

    fun getNameUpper(): String {
        return try {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale.
            TaskMapper.getChildName(data?.getJSONObject("NAME"))
                .uppercase(Locale.ENGLISH)
        } catch (e: JSONException) {
            DhsLogger.tag(TAG).i(e, "Failed to get name.")
            ""
        }
    }

    private val PRIMARY_LABEL = context.getString(R.string.tasks_update)
    private val SECONDARY_LABEL = context.getString(R.string.tasks_do_it_later)

    @StringRes
    private val ICON = R.string.fa_child

    private val TITLE = context.getString(R.string.tasks_immunisation_requirements)

    private val DESCRIPTION = context.getString(R.string.tasks_immunisation_not_linked_description)

    companion object {

        private const val TAG = "ImmNotLinkedTask"
    }
}
