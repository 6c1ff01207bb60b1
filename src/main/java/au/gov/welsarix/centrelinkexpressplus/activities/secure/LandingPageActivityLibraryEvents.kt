/*
 * Dispatches a start-library event to its launcher: contact details run in a lifecycle-scope
 * coroutine, three libraries go to the portal menu handler, and unknown names only log a warning.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.launch

internal fun LandingPageActivity.handleLibraryEvent(event: StartLibraryActivityEvent) {
    when (event.libraryName) {
        LibraryName.ADDRESS_ACCOMMODATION_CONTACT_DETAILS -> {
            lifecycleScope.launch { launchAddressAccommodationContactDetails() }
        }

        // A missing or non-string finYear argument falls back to an empty string.
        LibraryName.FAMILY_INCOME_ESTIMATE -> portalMenuHandler.launchFie(
            event.args["finYear"] as? String ?: ""
        )
        LibraryName.PAYMENT_CHOICES -> portalMenuHandler.launchPaymentChoices()
        LibraryName.REPORT_EMPLOYMENT_INCOME -> portalMenuHandler.launchRei()
        else -> Logger.tag("LandingPageActivity").warn(
            "onLaunchLibraryEvent: Unknown library '${event.libraryName}'"
        )
    }
}
