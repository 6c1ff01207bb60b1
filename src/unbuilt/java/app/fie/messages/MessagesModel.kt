/*
 * Holds the messages for the data-bound layout in an observable list.
 */
package app.fie.messages

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message

class MessagesModel : BaseObservable() {

    val messages = ObservableArrayList<Message>()

    fun setMessages(newMessages: List<Message>) {
        DhsLogger.tag("MessagesModel").log("setMessages: $newMessages")
        // Clearing and then adding sends the list's observers a removal followed by an insertion,
        // not a single replacement.
        messages.clear()
        messages.addAll(newMessages)
    }

    companion object
}
