package mobile.client.shared.core.presentation.events.handlers

import au.gov.welsarix.elvinor.common.events.KeyPressedEvent
import au.gov.welsarix.elvinor.core.base.BaseActivity

/** Acts on a key pressed in script or page code: back or menu. */
class KeyPressedEventHandler(activity: BaseActivity) : EventHandler<KeyPressedEvent>(activity) {
    override fun handle(event: KeyPressedEvent) {
        when (event.key) {
            KeyPressedEvent.BACK -> activity.onBackPressed()
            KeyPressedEvent.MENU -> activity.openOptionsMenu()
        }
    }
}
