/*
 * A task type that changes only the icon, to R.string.fa_chart_pie. Title, info, labels,
 * removability and equality all come from DHSTask.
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

internal class PieChartTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    @StringRes
    override fun getIconResId() = ICON

    @StringRes
    private val ICON = R.string.fa_chart_pie
}
