// Stand-in for Firebase Analytics (not served here): events are only logged, nothing is sent.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for Firebase Analytics: no analytics service is reachable from this build, so an
 * event is written to the log and goes nowhere else.
 */
public final class FirebaseAnalytics {
    public static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
