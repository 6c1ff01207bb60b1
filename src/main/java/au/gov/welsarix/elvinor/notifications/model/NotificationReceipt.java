package au.gov.welsarix.elvinor.notifications.model;

/**
 * The receipt literal of a notification, sent back to the backend once the notification is read.
 */
public class NotificationReceipt {
    private final String literal;

    public NotificationReceipt(String literal) {
        this.literal = literal;
    }

    public String getLiteral() {
        return literal;
    }
}
