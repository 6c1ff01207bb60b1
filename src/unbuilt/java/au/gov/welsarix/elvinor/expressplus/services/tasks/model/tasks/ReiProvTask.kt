/*
 * Presents one task JSON record as a card that names a provider organisation and its phone number
 * and carries its own start-button label. Title, icon and button text are resolved from resources
 * at construction, while the description is filled from PROVIDER_ORG_NAME and PROVIDER_PHONE_NO on
 * first request and cached. Equality and hashing use the inherited id plus both provider values.
 */
package au.gov.welsarix.elvinor.expressplus.services.tasks.model.tasks

import android.content.Context
import android.text.TextUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class ReiProvTask(context: Context, originalJson: JSONObject, type: TaskTypeEnum, dhsConnectionManager: DhsConnectionManager, ioDispatcher: CoroutineDispatcher) : DHSTask(context, originalJson, type, dhsConnectionManager, ioDispatcher) {

    override fun postStartTaskEvent() {} // intentionally does nothing for this task type

    private val iconRes : Int = R.string.fa_phone

    private val title: String = context.getString(R.string.tasks_reiProvTitle)
    /**
     * Both provider values are read only once, so the description keeps whatever the JSON held at
     * the first getDisplayInfo call.
     */
    private val descriptionLazy = lazy {
        context.getString(R.string.tasks_ReiProvDescription, providerOrgName, providerPhoneNo)
    }
    private val buttonText: String = context.getString(R.string.tasks_reiButton)

    val providerOrgName: String
        get() = optStringOrEmpty("PROVIDER_ORG_NAME")

    val providerPhoneNo: String
        get() = optStringOrEmpty("PROVIDER_PHONE_NO")

    override fun getDisplayInfo(): String = descriptionLazy.value
    override fun getIconResId(): Int = iconRes
    override fun getDisplayTitle(): String = title
    /**
     * Replaces the inherited start label with the tasks_reiButton text read at construction.
     */
    override fun getStartLabel(): String = buttonText

    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is ReiProvTask)
            return false

        // All three checks must pass, and hashCode folds in the same three values so that equal
        // tasks hash alike.
        return isSameTaskId(other) &&
                TextUtils.equals(providerOrgName, other.providerOrgName) &&
                TextUtils.equals(providerPhoneNo, other.providerPhoneNo)
    }

    override fun hashCode(): Int {
        var result = hashOf(id)
        result = 31 * result + hashOf(providerOrgName)
        result = 31 * result + hashOf(providerPhoneNo)
        return result
    }
}
