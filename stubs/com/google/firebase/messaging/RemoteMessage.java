package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's received message. Built, as the SDK builds it, from the
 * push's extras: "from", the notification part under "gcm.notification.title" / "gcm.notification.body",
 * and every other string extra as the data payload.
 */
public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        from = bundle.getString("from");
        Map<String, String> values = new HashMap<>();
        boolean hasNotification = false;
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                hasNotification = true;
            } else if (!key.equals("from") && bundle.get(key) instanceof String) {
                values.put(key, bundle.getString(key));
            }
        }
        data = Collections.unmodifiableMap(values);
        notification = hasNotification
                ? new Notification(bundle.getString(NOTIFICATION_PREFIX + "title"), bundle.getString(NOTIFICATION_PREFIX + "body"))
                : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a push. */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
