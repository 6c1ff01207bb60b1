package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** Presses back on the activity. */
class BackPressedEventHandler(activity: BaseActivity) : EventHandler<BackPressedEvent>(activity) {
    override fun handle(event: BackPressedEvent) {
        activity.onBackPressed()
    }
}
