package au.gov.welsarix.elvinor.expressplus.libs.network

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Gives the full body logger while logging is on and [ProdBodyLogger] in production.
 */
class BodyLoggerProvider {

    fun get(): BodyLogger {
        return if (Logger.isEnabled()) au.gov.welsarix.elvinor.network.BodyLogger else ProdBodyLogger()
    }

    companion object {
        @JvmStatic
        val instance = BodyLoggerProvider()
    }
}
