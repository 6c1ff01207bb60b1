package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/**
 * Title and info text come from the task data, with resource defaults when they are empty.
 */
internal class IncomeAssetsDefaultsTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    override fun getDisplayInfo() = SECONDARY_TITLE

    @StringRes
    private val ICON = R.string.fa_file_invoice_dollar

    // If the task title is empty then replace it with a default.
    private val TITLE = if (getTitle().isEmpty()) context.getString(R.string.tasks_update) else getTitle()

    // If the task info text is empty then replace it with a default.
    private val SECONDARY_TITLE = if (infoText.isEmpty()) context.getString(R.string.tasks_income_and_assets_title) else infoText
}
