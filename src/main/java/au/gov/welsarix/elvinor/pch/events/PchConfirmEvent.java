package au.gov.welsarix.elvinor.pch.events;

/**
 * Posted when the flow's script raises a yes/no question. The action names it, and comes back with the
 * answer as its id.
 */
public class PchConfirmEvent extends AbstractPchEvent {

    private final String message;
    private final String title;
    private final String action;

    private PchConfirmEvent(String message, String title, String action) {
        this.message = message;
        this.title = title;
        this.action = action;
    }

    public static void send(String message, String title, String action) {
        new PchConfirmEvent(message, title, action).post();
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return action;
    }
}
