/*
 * Routes a request to open a library screen by library name. The address-details case runs a
 * suspending activity call in a coroutine, four other names call the activity's menu handler
 * directly, and any other name is only logged as a warning.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LibraryName
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import kotlinx.coroutines.launch

internal class LibraryLaunchHandler(
    private val event: StartLibraryActivityEvent,
    private val activity: LandingPageActivity
) {
    fun handle() {
        when (event.libraryName) {
            LibraryName.ADDRESS_ACCOMMODATION_CONTACT_DETAILS -> {
                // The call runs in the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed, and the non-suspending handle returns before it
                // completes.
                activity.lifecycleScope.launch { activity.invokeAddressContactDetails() }
            }
            LibraryName.FAMILY_INCOME_ESTIMATE -> {
                activity.menuHandler
                    .launchFamilyIncomeEstimate(event.args["finYear"] as? String ?: "")
            }
            LibraryName.PAYMENT_CHOICES -> {
                activity.menuHandler.launchPaymentChoices()
            }
            LibraryName.REPORT_EMPLOYMENT_INCOME -> {
                activity.menuHandler.launchMiraVikIncome()
            }
            LibraryName.UPLOAD_DOCUMENT -> {
                // Unlike finYear, a missing or non-String taskId is passed on as null.
                activity.menuHandler.launchDocumentUpload(event.args["taskId"] as? String)
            }
            else -> {
                DhsLogger.tag(LandingPageActivity::class.java.simpleName).warning(
                    "onLaunchLibraryEvent: Unknown library '" + event.libraryName + "'"
                )
            }
        }
    }
}
