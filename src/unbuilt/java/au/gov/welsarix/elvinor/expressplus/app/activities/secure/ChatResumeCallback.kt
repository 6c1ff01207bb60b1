/*
 * A no-argument function object for the landing page. When invoked, it maps a chat event to a
 * virtual-assistant event; if that yields null nothing happens, otherwise it logs, passes the
 * result to the view model's assistant handler and moves the pager to position 3.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import au.gov.welsarix.elvinor.expressplus.libs.core.events.NewClickToChat
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import eventmapping.VirtualAssistantEventMapper

internal class ChatResumeCallback(
    private val event: NewClickToChat,
    private val activity: LandingPageActivity
) :
    () -> Unit {
    override fun invoke() {
        VirtualAssistantEventMapper.fromChat(event)?.let {
            DhsLogger.tag(LandingPageActivity::class.java.simpleName)
                .info("LandingPagePagerFragment has invoked our resume callback")
            activity.viewModel.virtualAssistantHandler.handle(it)
            activity.pagerFragment?.navigateTo(3)
        }
    }
}
