package au.gov.welsarix.elvinor.localnotifications.model;

import java.util.Date;
import java.util.List;

/**
 * A stored local notification: what to show, when, and whether it has been shown or actioned.
 */
public class LocalNotification {
    private final long id;
    private final String type;
    private final String title;
    private final List<String> messageLines;
    private final Date scheduledDate;
    private final boolean enabled;
    private final boolean shown;
    private final boolean lights;
    private final int lightColor;
    private final int lightOnMs;
    private final int lightOffMs;

    public LocalNotification(long id, String type, String title, List<String> messageLines, Date scheduledDate,
                             boolean enabled, boolean shown, boolean lights, int lightColor, int lightOnMs, int lightOffMs) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.messageLines = messageLines;
        this.scheduledDate = scheduledDate;
        this.enabled = enabled;
        this.shown = shown;
        this.lights = lights;
        this.lightColor = lightColor;
        this.lightOnMs = lightOnMs;
        this.lightOffMs = lightOffMs;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getMessageLines() {
        return messageLines;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasLights() {
        return lights;
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getLightOnMs() {
        return lightOnMs;
    }

    public int getLightOffMs() {
        return lightOffMs;
    }
}
