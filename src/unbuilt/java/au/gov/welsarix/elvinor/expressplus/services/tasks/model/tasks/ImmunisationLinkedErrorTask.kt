/*
 * Specialises the not-linked immunisation task by supplying its own icon, title and description.
 * Labels, removability, name parsing and equality are all inherited from
 * ImmunisationNotLinkedTask. Its private strings are resolved once, when this constructor runs
 * after the parent's.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import androidx.annotation.StringRes
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

internal class ImmunisationLinkedErrorTask(
    context: Context,
    originalJson: JSONObject,
    type: TaskTypeEnum,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher,
) : ImmunisationNotLinkedTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    @StringRes
    override fun getIconResId() = ICON

    override fun getDisplayTitle() = TITLE

    override fun getDisplayInfo() = DESCRIPTION

    @StringRes
    private val ICON = R.string.fa_child

    private val TITLE = context.getString(R.string.tasks_immunisation_requirements)

    /**
     * The full name fills both format slots of the resource. If NAME cannot be read, getFullName
     * yields an empty string and both slots get it.
     */
    private val DESCRIPTION = context.getString(R.string.tasks_immunisation_linked_error_description, getFullName(), getFullName())
}
