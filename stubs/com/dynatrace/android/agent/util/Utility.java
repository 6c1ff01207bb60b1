// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent.util;

import android.util.Log;

public final class Utility {
    private Utility() {
    }

    public static void zlogD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void zlogD(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void zlogI(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zlogE(String tag, String message) {
        Log.e(tag, message);
    }

    /** Request descriptions are sent without surrounding white space. */
    public static String trimWebRequest(String request) {
        return request == null ? null : request.trim();
    }
}
