/*
 * Opens a landing page feature chosen by a services enum value. handle logs the value, then calls
 * the matching activity method for the five recognised values. For any other value it logs a
 * warning and resets the activity's back stack. Because handle suspends, callers must run it in a
 * coroutine.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.ServicesEnum

internal class OpenMenuItemHandler(
    private val servicesEnum: ServicesEnum,
    private val activity: LandingPageActivity
) {
    suspend fun handle() {
        DhsLogger.tag(LandingPageActivity::class.java.simpleName)
            .info("Opening menu item: '" + servicesEnum.name + "'")
        // The else branch catches every other enum value, including ones added later, so they take
        // the reset path.
        when (servicesEnum) {
            ServicesEnum.M_VAULT -> {
                activity.invokeOpenVault()
            }
            ServicesEnum.M_DIGITAL_WALLET -> {
                activity.showCard()
            }
            ServicesEnum.M_CALCULATOR -> {
                activity.invokeShowCalculator()
            }
            ServicesEnum.M_LOCATOR -> {
                activity.invokeLaunchLocator()
            }
            ServicesEnum.NOMINEE -> {
                activity.invokePaymentDetails()
            }
            else -> {
                DhsLogger.tag(LandingPageActivity::class.java.simpleName)
                    .warning("Unrecognised services enum: '" + servicesEnum.name + "'")
                activity.invokeResetBackStack()
            }
        }
    }
}
