package platform.shared.app.feature.portal.menu.data.repository

import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.CompletableDeferred
import platform.shared.app.feature.modules.eligibility.data.EligibilityResult

/**
 * Keeps the latest CRM menu and answers eligibility questions from it. getMenuEligibility waits
 * until a menu has been cached.
 */
class MenuRepository {

    private var menu = CompletableDeferred<List<PortalService>>()

    fun cacheMenu(crmMenuJson: String, baseUrl: String?) {
        val services = try {
            PortalService.parseServices(crmMenuJson, true, baseUrl ?: "")
        } catch (e: RuntimeException) {
            Logger.tag("MenuRepository").exception(e, "Failed to parse the CRM menu")
            emptyList<PortalService>()
        }
        if (menu.isCompleted) {
            menu = CompletableDeferred()
        }
        menu.complete(services)
    }

    suspend fun getMenuEligibility(): EligibilityResult {
        val services = menu.await()
        return EligibilityResult(PortalService.findByServicesEnum(ServicesEnum.STUDY_DETAILS, services) != null)
    }
}
