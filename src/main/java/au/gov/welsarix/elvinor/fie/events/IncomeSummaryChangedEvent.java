/*
 * Carries an IncomeSummary as an Event, optionally with a list of Message objects, chosen by which
 * constructor is used.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;

import java.util.List;

public class IncomeSummaryChangedEvent extends Event {

    private final IncomeSummary incomeSummary;

    /**
     * Not final and set only by the two-argument constructor, so an event built with the
     * one-argument constructor returns null from getMessages.
     */
    private List<Message> messages;

    public IncomeSummaryChangedEvent(IncomeSummary incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public IncomeSummary getIncomeSummary() {
        return incomeSummary;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public IncomeSummaryChangedEvent(IncomeSummary incomeSummary, List<Message> messages) {
        this.incomeSummary = incomeSummary;
        this.messages = messages;
    }

}
