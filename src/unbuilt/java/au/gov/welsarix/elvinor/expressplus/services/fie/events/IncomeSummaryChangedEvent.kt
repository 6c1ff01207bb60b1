/*
 * Event carrying an IncomeSummary and, optionally, a list of messages; one constructor covers each
 * case, and the summary is always required.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message

@Keep
class IncomeSummaryChangedEvent : Event {
    val incomeSummary: IncomeSummary
    /**
     * Stays null when the single-argument constructor is used; the private setter means only the
     * constructors assign it.
     */
    var messages: List<Message>? = null
        private set

    constructor(incomeSummary: IncomeSummary, messages: List<Message>?) {
        this.incomeSummary = incomeSummary
        this.messages = messages
    }

    constructor(incomeSummary: IncomeSummary) {
        this.incomeSummary = incomeSummary
    }
}
