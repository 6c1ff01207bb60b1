package au.gov.welsarix.elvinor.expressplus.libs.core.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the requests and script runs in progress: each enter/start is paired with an exit/stop.
 */
class RequestGuard {

    private val active = AtomicInteger(0)

    fun start(name: String) {
        active.incrementAndGet()
    }

    fun stop(name: String) {
        active.decrementAndGet()
    }

    companion object {
        @JvmStatic
        val shared = RequestGuard()

        fun enter() = shared.start("request")

        fun exit() = shared.stop("request")
    }
}
