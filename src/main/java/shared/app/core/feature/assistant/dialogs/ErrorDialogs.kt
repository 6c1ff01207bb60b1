package shared.app.core.feature.assistant.dialogs

import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.utils.EventUtils

/** Shows the virtual assistant's blocking errors: the showing screen puts up the alert. */
object ErrorDialogs {
    fun showError(message: String) {
        EventUtils.getInstance().eventBus.postSticky(AlertEvent(null, message, false, "OK", false, null))
    }
}
