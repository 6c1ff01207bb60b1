/*
 * Binds a period-choice screen to the inherited option, next and cancel observers, plus a message
 * box and a closed periods button. Each is tied to the script property of the same name.
 */
package au.gov.welsarix.tortaren.viewobservables.studentstartuploan

import android.content.Context
import androidx.core.content.ContextCompat
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import shared.app.lib.features.resources.Colors
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
class PeriodsScreenViewObservable(private val context: Context, tortaRenViewModel: TortaRenViewModel) : au.gov.welsarix.tortaren.viewobservables.OptionViewObservable(tortaRenViewModel) {

    /**
     * The message box colour is resolved once, at construction, from the shared Colors resource
     * through the given context, so the context must be usable when this object is built.
     */
    val messageBox = TextMessageViewModel(
        ContextCompat.getColor(context, Colors.messageBoxColor))

    val closedPeriodsButton = ActionHandler()

    override fun getInitialObservables(): List<String> {
        return listOf(
            observeOptions("optionSelect"),
            viewObserveMessageBox(context, "messageBox", messageBox),
            viewObserveButtonDispatchAction("closedPeriodsButton", closedPeriodsButton),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
