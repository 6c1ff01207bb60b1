/*
 * Handles a push action on the landing page: it reloads customer and profile data, opens a
 * tracking action, routes CLAIM_CCM or a known push task to its screen, then posts page index 8
 * and reports whether the user stayed on the landing page.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.secure

import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.centrelinkexpressplus.push.PushTask

import app.shared.core.common.tracking.TrackerFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.launch

internal suspend fun LandingPageActivity.handlePushAction(pushAction: String) {
    landingPageViewModel.retrieveCustomer()
    landingPageViewModel.getProfileWithMenuEligibility()

    var remainingOnLandingPage = true
    // Params become an empty string when the intent, its extras or the key is missing.
    val params = (intent?.extras?.getString("params") ?: "")
    Logger.tag("LandingPageActivity").debug(
        "action: $pushAction"
    )
    Logger.tag("LandingPageActivity").debug(
        "param: $params"
    )

    val pushNotificationTrigger = TrackerFactory.getTracker().enterAction("pushNotificationTriggeredLogin")
    pushNotificationTrigger.reportValue("pushNotificationPlatform", "A")
    pushNotificationTrigger.reportValue("pushNotificationToService", pushAction)

    // Any push that opens a target screen moves the user away from the landing page
    when {
        // CLAIM_CCM is tested first, so it wins even if PushTask also knows it; unmatched actions
        // leave the flag true.
        pushAction == "CLAIM_CCM" -> {
            lifecycleScope.launch {
                portalMenuHandler.launchCcmFlow(LandingPageActivity.parseClaimIdStatic(params))
            }
            remainingOnLandingPage = false
        }
        PushTask.isKnownAction(pushAction) -> {
            handlePushNotificationForTask(PushTask.findTask(pushAction, params))
            remainingOnLandingPage = false
        }
    }

    pageIndexLiveData.postValue(8)

    pushNotificationTrigger.reportValue("remainingOnLandingPage", remainingOnLandingPage.toString())
    pushNotificationTrigger.leaveAction()

}
