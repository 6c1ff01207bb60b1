/*
 * An Event carrying a title, a message text and an int layout value, all fixed at construction.
 */
package au.gov.welsarix.elvinor.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class MessageEvent extends Event {
    private final String title;
    private final String message;
    private final int messageLayout;

    public MessageEvent(String title, String message, int layout) {
        this.title = title;
        this.message = message;
        this.messageLayout = layout;
    }

    /**
     * Returns the message text passed as the constructor's second argument.
     */
    public String getContent() {
        return message;
    }

    public int getMessagesLayout() {
        return messageLayout;
    }

    public String getTitle() {
        return title;
    }
}
