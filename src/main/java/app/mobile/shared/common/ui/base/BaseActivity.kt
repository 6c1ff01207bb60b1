package app.mobile.shared.common.ui.base

import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.elvinor.expressplus.services.dls.events.DlsUploadResultEvent

/**
 * Activity of a script-driven flow that works for the signed-in customer: it names the session
 * values (service address, customer reference, session key) the flow runs with, and receives the
 * result of a document upload the flow started.
 */
abstract class BaseActivity : CustomActivity() {

    abstract val baseUrl: String

    abstract val crn: String

    abstract val gsk: String

    open fun onEvent(event: DlsUploadResultEvent) {
        eventBus.removeStickyEvent(event)
    }
}
