// Stand-in for Firebase Analytics (not served here): events are only written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

/**
 * Stand-in for Firebase Analytics. No analytics service is reachable from this build, so each
 * event is written to the log with its parameters and nothing is sent.
 */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Logger.tag("FirebaseAnalytics").debug("logEvent " + name + " " + params);
    }
}
