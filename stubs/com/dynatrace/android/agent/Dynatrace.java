// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

import android.location.Location;

public final class Dynatrace {
    /** Capture status when the agent is not capturing (2 means capturing). */
    private static final int CAPTURE_OFF = 1;

    private Dynatrace() {
    }

    public static String getRequestTagHeader() {
        return "x-dynatrace";
    }

    public static DTXActionImpl enterAction(String actionName) {
        return new DTXActionImpl(actionName);
    }

    public static DTXActionImpl enterAction(String actionName, DTXActionImpl parentAction) {
        return new DTXActionImpl(actionName);
    }

    public static int endVisit() {
        return DTXActionImpl.NOT_CAPTURED;
    }

    public static void flushEvents() {
    }

    public static int reportError(String errorName, int errorCode) {
        return DTXActionImpl.NOT_CAPTURED;
    }

    public static int setGpsLocation(Location location) {
        return DTXActionImpl.NOT_CAPTURED;
    }

    public static int getCaptureStatus() {
        return CAPTURE_OFF;
    }
}
