package shared.app.common.core.support.handlers.events

import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel

/**
 * Adds the event's receipt to the customer's history.
 */
class HistoryEventHandler : ActivityEventHandler<HistoryEvent>(null) {
    override fun handle(event: HistoryEvent) {
        HistoryPresentationModel.getInstance().saveReceipt(event.receipt)
    }
}
