// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

public final class Global {
    public static final String LOG_PREFIX = "dtx";
    public static final boolean DEBUG = false;

    private Global() {
    }
}
