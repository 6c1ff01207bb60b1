package app.shared.core.module.res.services

import au.gov.welsarix.jscore.JSEngine
import de.greenrobot.event.EventBus
import app.shared.core.lib.enrolment.feature.AppServices as EnrolmentServices

/**
 * What the enrolment view models use of the running flow: its script engine (made by [init]) and
 * event bus.
 */
class AppServices private constructor() {

    fun init() {
        EnrolmentServices.jsEngine()
    }

    fun store(): JSEngine = EnrolmentServices.jsEngine()

    fun bus(): EventBus = EnrolmentServices.eventBus()

    fun jsBridge(): JSEngine = store()

    fun eventBus(): EventBus = bus()

    companion object {
        @JvmStatic
        val services = AppServices()
    }
}
