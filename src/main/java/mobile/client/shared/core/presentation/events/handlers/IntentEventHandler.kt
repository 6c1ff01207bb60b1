package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.IntentEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** Starts the event's intent from the activity. */
class IntentEventHandler(activity: BaseActivity) : EventHandler<IntentEvent>(activity) {
    override fun handle(event: IntentEvent) {
        activity.startActivity(event.intent)
    }
}
