package app.shared.core.express.landing.page.helpers

import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.launch

/**
 * Gets the virtual assistant ready as soon as the landing page is set up, so the assistant tab
 * finds its handshaker already built.
 */
class AssistantHelper(activity: LandingPageActivity) {

    init {
        activity.lifecycleScope.launch {
            activity.landingPageViewModel.awaitVirtualAssistantHandshaker()
            Logger.tag("AssistantHelper").debug("Virtual assistant handshaker ready")
        }
    }
}
