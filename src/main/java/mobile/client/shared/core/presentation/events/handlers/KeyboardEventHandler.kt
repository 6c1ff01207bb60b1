package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity
import mobile.client.shared.core.util.common.ScreenUtils

/** Shows the soft keyboard for the focused view, or hides it. */
class KeyboardEventHandler(activity: BaseActivity) : EventHandler<KeyboardEvent>(activity) {
    override fun handle(event: KeyboardEvent) {
        if (event.isShow) {
            activity.currentFocus?.let { ScreenUtils.getInstance().showKeyboard(activity, it) }
        } else {
            activity.hideKeyboard()
        }
    }
}
