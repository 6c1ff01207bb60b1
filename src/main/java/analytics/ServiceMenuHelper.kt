/*
 * Answers whether particular services should appear in the menu by delegating to ServicesEnum
 * checks against remote config and the list of available services.
 */
package analytics

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService as MenuService
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.rcfg.RemoteConfig

object ServiceMenuHelper {
     fun isPaymentChoicesInMenu(
        remoteConfig: RemoteConfig,
        allServices: List<MenuService>
    ): Boolean {
        return ServicesEnum.PAYMENT_CHOICES.isInServicesForMenu(
            remoteConfig,
            allServices
        )
    }

     fun isNewReiInMenu(
        remoteConfig: RemoteConfig,
        allServices: List<MenuService>
    ): Boolean {
        return ServicesEnum.NEW_REI.isInServicesForMenu(
            remoteConfig,
            allServices
        )
    }

    fun isUpdateIncomeStatementAvailable(
        remoteConfig: RemoteConfig,
        allServices: List<MenuService>
    ): Boolean {
        // All three checks must pass and run left to right. The menu checks only run when remote
        // config does not hide the service.
        return !ServicesEnum.UPDATE_EMPLOYMENT_INCOME_STATEMENT.isHidden(remoteConfig) &&
                ServicesEnum.UPDATE_EMPLOYMENT_INCOME_STATEMENT.isInServicesForMenu(remoteConfig, allServices) &&
                // only offered when the new REI service is in the menu too
                isNewReiInMenu(remoteConfig, allServices)
    }
}
