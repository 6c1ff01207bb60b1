/*
 * Defines a cancellable year-to-date task whose getTitle is replaced by fixed text. Its display
 * title comes from R.string.tasks_fie_stp_title and its icon from R.string.fa_usd_circle. It also
 * exposes the FIN_YEAR value from its JSON.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class YearToDateTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    override fun getTitle() = SUBTITLE

    /**
     * Removability follows the completed flag, which starts out false.
     */
    override fun getIsRemovable() = completed

    override fun getIsCancellable() = true

    fun getFinYear() = optStringOrEmpty("FIN_YEAR")

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    @StringRes
    private val ICON = R.string.fa_usd_circle

    private val TITLE = context.getString(R.string.tasks_fie_stp_title)

    /**
     * This is a literal rather than a resource, so getTitle returns the same English text in every
     * locale.
     */
    private val SUBTITLE = "Year to date"
    private var completed: Boolean = false
}
