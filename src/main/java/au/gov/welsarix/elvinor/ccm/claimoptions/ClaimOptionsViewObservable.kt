/*
 * Turns claim values observed from the CCM view model into display models for a claim options
 * screen. propertiesToObserve pairs each named property with a target. Text and button properties
 * go straight to their holders. claimId, status and statusDate pass through update methods that
 * hide the field when the value is null or empty, and otherwise fill in a label and a value. The
 * layout reads these fields through data binding once the fragment registers this observable with
 * the view lifecycle.
 */
package au.gov.welsarix.elvinor.ccm.claimoptions

import android.content.Context
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus
import core.app.shared.feature.ccm.StringIds
import core.app.shared.feature.ccm.TextIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import shared.app.modules.widgets.text.DhsTextHolder
import java.util.Locale

class ClaimOptionsViewObservable(
        private val context: Context,
        viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

    val nameText = DhsTextHolder(TextIds.nameLabel)
    val claimIdField = LabelTextItem()
    val statusField = LabelTextItem()
    val statusDateField = LabelTextItem()

    val viewButton = ActionHandler()
    val withdrawButton = ActionHandler()
    val cancelButton = ActionHandler()
    val resumeClaimButton = ActionHandler()

    /**
     * Declared as a getter, so a new list is built on each read rather than once at construction.
     */
    override val propertiesToObserve get() = listOf(
            viewObserveDhsText("name", nameText),
            viewObserveButtonDispatchAction("viewButton", viewButton),
            viewObserveButtonDispatchAction("withdrawButton", withdrawButton),
            viewObserveButtonDispatchAction("cancelButton", cancelButton),
            viewObserveButtonDispatchAction("resumeClaimButton", resumeClaimButton),
            viewObserve("claimId") { value: String? -> updateClaimId(value) },
            viewObserve("status") { value: String? -> updateStatus(value) },
            viewObserve("statusDate") { value: MutableMap<String, Any>? -> updateStatusDate(value) }
    )

    private fun updateClaimId(value: String?) {
        if (value.isNullOrEmpty()) {
            claimIdField.update(mutableMapOf("hidden" to true))
        } else {
            claimIdField.update(mutableMapOf("label" to context.getString(StringIds.claimIdLabel), "value" to value))
        }
    }

    private fun updateStatus(value: String?) {
        if (value.isNullOrEmpty()) {
            statusField.update(mutableMapOf("hidden" to true))
        } else {
            // Turns display text into an enum name: "In progress" would become IN_PROGRESS.
            // Locale.ENGLISH keeps the upper-casing independent of the device locale. valueOf
            // throws IllegalArgumentException when no constant matches, and it runs before
            // statusField is touched.
            val status = ClaimStatus.valueOf(value.toUpperCase(Locale.ENGLISH).replace(" ", "_"))
            // The raw observed string is shown, not the enum name built above.
            statusField.update(mutableMapOf("label" to context.getString(StringIds.statusLabel), "value" to value))
            // The text colour comes from the matched status's color resource.
            statusField.colour = ContextUtils.getColor(context, status.color)
        }
    }

    private fun updateStatusDate(value: MutableMap<String,Any>?) {
        Logger.forTag(TAG).debug("updateStatusDate: $value")
        if (value.isNullOrEmpty()) {
            statusDateField.update(mutableMapOf("hidden" to true))
        } else {
            // A non-empty map is handed to update unchanged, so the observed map's own keys decide
            // what the field shows.
            statusDateField.update(value)
        }
    }
}
