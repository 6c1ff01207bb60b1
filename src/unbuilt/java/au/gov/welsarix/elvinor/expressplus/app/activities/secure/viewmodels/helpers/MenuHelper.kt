/*
 * Turns a list of menu services into a MenuEligibility and hands it to coroutines waiting on a
 * CompletableDeferred. publishEligibility builds the result and completes the deferred;
 * awaitEligibility suspends until that happens. The flag is true only when some service maps to
 * STUDY_DETAILS, and every service's enum name is logged along the way.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.helpers

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuEligibility
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum

import kotlinx.coroutines.CompletableDeferred

class MenuHelper () {
    private var eligibility = CompletableDeferred<MenuEligibility>()

    /**
     * Calculates the customer's eligibility based on the services list.
     * @param allServices user's available services
     */
    private fun buildEligibility(allServices: List<MenuService>): MenuEligibility {
        val hasTortaRen = allServices.run {
            val list = map { service ->
                service.getServicesEnum()
            }
            list.forEach { AppLogger.tag("MenuHelper").debug(it.name) }
            list.contains(ServicesEnum.STUDY_DETAILS)
        }
        return MenuEligibility(hasTortaRen)
    }
    fun publishEligibility(allServices: List<MenuService>) {
        // A CompletableDeferred completes only once. Without this swap, a second publish would be
        // ignored and new awaits would keep getting the first result.
        if (eligibility.isCompleted) {
            eligibility = CompletableDeferred()
        }
        eligibility.complete(buildEligibility(allServices))
    }
    suspend fun awaitEligibility(): MenuEligibility {
        return eligibility.await()
    }

    companion object
}
