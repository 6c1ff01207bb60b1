/*
 * Posts loading-visibility events to the default greenrobot EventBus, with visible set true or
 * false. The private constructor leaves showLoading and hideLoading as the only ways to create
 * one.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import de.greenrobot.event.EventBus

class ShowLoadingEvent private constructor(val visible: Boolean) {
    companion object {
        fun showLoading() {
            EventBus.getDefault().post(ShowLoadingEvent(true))
        }

        fun hideLoading() {
            EventBus.getDefault().post(ShowLoadingEvent(false))
        }
    }
}
