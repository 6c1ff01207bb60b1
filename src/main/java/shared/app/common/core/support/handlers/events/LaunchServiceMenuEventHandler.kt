package shared.app.common.core.support.handlers.events

import au.gov.welsarix.elvinor.common.events.LaunchServiceMenuEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * A service's menu is opened by the secure landing page's menu router; outside it the request is
 * only logged.
 */
class LaunchServiceMenuEventHandler : ActivityEventHandler<LaunchServiceMenuEvent>(null) {
    override fun handle(event: LaunchServiceMenuEvent) {
        Logger.tag("LaunchServiceMenu").info("Service menu requested: %s", event.name)
    }
}
