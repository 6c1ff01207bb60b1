/*
 * Maps a notification kind to the short string code that getCode returns.
 */
package au.gov.welsarix.elvinor.notifications.model;

public enum NotificationCodes {
    UPDATE_STUDY_DETAILS("USD");

    private final String code;

    NotificationCodes(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
