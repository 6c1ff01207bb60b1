/*
 * Describes a logout with flags for its cause and an optional title and message. The constructor
 * is private, so instances come only from the five factory methods, each of which fixes a set of
 * flags.
 */
package au.gov.welsarix.elvinor.common.events;

public class LogoutEvent extends Event {
    private final boolean userInitiated;
    private final boolean misMatch;
    private final boolean forceUpdate;
    private final String title;
    private final String message;

    private LogoutEvent(boolean userInitiated, boolean misMatch, boolean forceUpdate, String title, String message) {
        this.title = title;
        this.userInitiated = userInitiated;
        this.misMatch = misMatch;
        this.forceUpdate = forceUpdate;
        this.message = message;
    }

    /**
     * The only factory that sets forceUpdate; the title stays null.
     */
    public static LogoutEvent forceUpgrade(String message) {
        return new LogoutEvent(false, false, true, null, message);
    }

    /**
     * Counts as user-initiated as well as a mismatch, unlike the other factories that take a
     * message.
     */
    public static LogoutEvent misMatch(String message) {
        return new LogoutEvent(true, true, false, null, message);
    }

    public static LogoutEvent systemLogout(String message) {
        return new LogoutEvent(false, false, false, null, message);
    }

    public static LogoutEvent systemLogout(String title, String message) {
        return new LogoutEvent(false, false, false, title, message);
    }

    /**
     * The only factory that leaves the message null as well as the title.
     */
    public static LogoutEvent userLogout() {
        return new LogoutEvent(true, false, false, null, null);
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isMisMatch() {
        return misMatch;
    }

    public boolean isUserInitiated() {
        return userInitiated;
    }
}
