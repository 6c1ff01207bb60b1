/*
 * Rx error consumer that logs each received throwable, tagged LandingPageActivity, as a failure to
 * read the appointments_rfc_response database value.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.functions.Consumer

internal object DatabaseErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val logger = Logger.tag("LandingPageActivity")
        logger.error(t, "Database: Failed to retrieve value for '%s'", "appointments_rfc_response")
    }

}
