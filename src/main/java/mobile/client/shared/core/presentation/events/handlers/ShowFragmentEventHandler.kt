package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.ShowFragmentEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** Adds or replaces the event's fragment in its container, with its animations and back stack. */
class ShowFragmentEventHandler(activity: BaseActivity) : EventHandler<ShowFragmentEvent>(activity) {
    override fun handle(event: ShowFragmentEvent) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(event.enterAnim, event.exitAnim, event.popEnterAnim, event.popExitAnim)
        if (event.isReplace) {
            transaction.replace(event.containerId, event.fragment, event.tag)
        } else if (event.isAdd) {
            transaction.add(event.containerId, event.fragment, event.tag)
        }
        if (event.isAddToBackStack) {
            transaction.addToBackStack(event.tag)
        }
        transaction.commitAllowingStateLoss()
    }
}
