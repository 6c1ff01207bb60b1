package shared.app.common.core.support.handlers.events

import android.app.Activity

/**
 * Handles the last event of one kind that an activity received, on the activity's main-thread
 * handler, unless the activity is finishing.
 */
abstract class ActivityEventHandler<E>(protected val activity: Activity?) : Runnable {
    @Volatile
    private var pending: E? = null

    fun setEvent(event: E?) {
        pending = event
    }

    override fun run() {
        val e = pending ?: return
        if (activity == null || !activity.isFinishing) {
            handle(e)
        }
    }

    protected abstract fun handle(event: E)
}
