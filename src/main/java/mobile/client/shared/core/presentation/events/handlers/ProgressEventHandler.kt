package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** Shows or hides the activity's progress dialog. */
class ProgressEventHandler(activity: BaseActivity) : EventHandler<ProgressEvent>(activity) {
    override fun handle(event: ProgressEvent) {
        if (event.isVisible) {
            activity.showProgressBar(event.message)
        } else {
            activity.hideProgressBar()
        }
    }
}
