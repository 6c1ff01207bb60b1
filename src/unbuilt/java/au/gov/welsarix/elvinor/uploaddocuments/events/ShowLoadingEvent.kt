package au.gov.welsarix.elvinor.uploaddocuments.events

import de.greenrobot.event.EventBus

/**
 * Because the constructor is private, instances come only from showLoading and hideLoading.
 */
class ShowLoadingEvent private constructor(val visible: Boolean) {
    companion object {
        fun showLoading() {
            EventBus.c().n(ShowLoadingEvent(true))
        }

        fun hideLoading() {
            EventBus.c().n(ShowLoadingEvent(false))
        }
    }
}
