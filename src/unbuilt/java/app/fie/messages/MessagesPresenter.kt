/*
 * Passes its stored messages to a MessagesLayout when that view reports itself, and closes the
 * screen by posting a sticky back-press event.
 */
package app.fie.messages

import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.messages.MessagesContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message

class MessagesPresenter : MessagesContract.Presenter {
    var messages: List<Message>? = null

    override fun close() {
        BackPressedEvent().postSticky()
    }

    /**
     * Other view types are ignored.
     */
    override fun onObservableView(view: Observable2<*>) {
        (view as? MessagesLayout)?.showMessages(messages)
    }
}
