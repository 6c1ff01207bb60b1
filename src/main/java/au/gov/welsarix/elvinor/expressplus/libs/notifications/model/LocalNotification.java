package au.gov.welsarix.elvinor.expressplus.libs.notifications.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A notification stored in the notifications database: one row of the notification table and the
 * lines joined to it.
 */
public class LocalNotification {
    private final long id;
    private final String userId;
    private final Date alarm;
    private final String code;
    private final String title;
    private final List<String> lines;
    private final boolean enabled;
    private final boolean actioned;
    private final boolean alarmSet;
    private final String intent;
    private final String receiptLiteral;
    private final String appMetadata;

    private LocalNotification(final Builder builder) {
        this.id = builder.id;
        this.userId = builder.userId;
        this.alarm = builder.alarm;
        this.code = builder.code;
        this.title = builder.title;
        this.lines = Collections.unmodifiableList(new ArrayList<>(builder.lines));
        this.enabled = builder.enabled;
        this.actioned = builder.actioned;
        this.alarmSet = builder.alarmSet;
        this.intent = builder.intent;
        this.receiptLiteral = builder.receiptLiteral;
        this.appMetadata = builder.appMetadata;
    }

    public long getId() {
        return id;
    }

    public List<String> getLines() {
        return lines;
    }

    public static class Builder {
        private long id;
        private String userId;
        private Date alarm;
        private String code;
        private String title;
        private final List<String> lines = new ArrayList<>();
        private boolean enabled;
        private boolean actioned;
        private boolean alarmSet;
        private String intent;
        private String receiptLiteral;
        private String appMetadata;

        public long getId() {
            return id;
        }

        public Builder id(final long id) {
            this.id = id;
            return this;
        }

        public Builder userId(final String userId) {
            this.userId = userId;
            return this;
        }

        public Builder alarm(final Date alarm) {
            this.alarm = alarm;
            return this;
        }

        public Builder code(final String code) {
            this.code = code;
            return this;
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder addLine(final String line) {
            lines.add(line);
            return this;
        }

        public Builder enabled(final boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder actioned(final boolean actioned) {
            this.actioned = actioned;
            return this;
        }

        public Builder alarmSet(final boolean alarmSet) {
            this.alarmSet = alarmSet;
            return this;
        }

        public Builder intent(final String intent) {
            this.intent = intent;
            return this;
        }

        public Builder receiptLiteral(final String receiptLiteral) {
            this.receiptLiteral = receiptLiteral;
            return this;
        }

        public Builder appMetadata(final String appMetadata) {
            this.appMetadata = appMetadata;
            return this;
        }

        public LocalNotification build() {
            return new LocalNotification(this);
        }
    }
}
