/*
 * Carries one history record (title, outcome, receipt number and timestamp, all as plain strings)
 * as an event for the EventBus methods of JsEvent. Setters return this for chaining, and the
 * timestamp is stored unparsed, so its format is whatever the caller passes.
 */
package au.gov.welsarix.scriptcommon.lib.events;

public class JsHistoryEvent extends JsEvent {
    private String outcome;
    private String receiptNo;
    private String timestamp;
    private String title;

    public String getOutcome() {
        return outcome;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public JsHistoryEvent setOutcome(final String outcome) {
        this.outcome = outcome;
        return this;
    }

    public JsHistoryEvent setReceiptNo(final String receiptNo) {
        this.receiptNo = receiptNo;
        return this;
    }

    public JsHistoryEvent setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public JsHistoryEvent setTitle(final String title) {
        this.title = title;
        return this;
    }
}
