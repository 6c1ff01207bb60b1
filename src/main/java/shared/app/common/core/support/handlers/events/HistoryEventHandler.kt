package shared.app.common.core.support.handlers.events

import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.core.session.Session
import au.gov.welsarix.elvinor.core.session.Type

/**
 * Adds the event's receipt to the history kept in the session.
 */
class HistoryEventHandler : ActivityEventHandler<HistoryEvent>(null) {
    override fun handle(event: HistoryEvent) {
        val session = Session.getInstance()
        @Suppress("UNCHECKED_CAST")
        val history = (session.getObject(Type.OBJECT, HISTORY_KEY, false) as? ArrayList<Receipt>) ?: ArrayList()
        history.add(event.receipt)
        session.putObject(Type.OBJECT, HISTORY_KEY, history, false)
    }

    companion object {
        const val HISTORY_KEY = "History"
    }
}
