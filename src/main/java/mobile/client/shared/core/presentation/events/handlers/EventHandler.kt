package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.core.base.BaseActivity

/**
 * Handles the last event of one kind that an activity received, on the activity's main-thread
 * handler (see BaseActivity.handler).
 */
abstract class EventHandler<E>(protected val activity: BaseActivity) : Runnable {
    @Volatile
    private var pending: E? = null

    fun setEvent(event: E?) {
        pending = event
    }

    override fun run() {
        val e = pending ?: return
        if (!activity.isDead) {
            handle(e)
        }
    }

    protected abstract fun handle(event: E)
}
