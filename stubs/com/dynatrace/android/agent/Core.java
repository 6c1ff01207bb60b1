// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

public final class Core {
    private Core() {
    }

    /** Without an agent there is no request tag to send. */
    public static String getRequestTag() {
        return "";
    }

    public static String getRequestTag(long tagId) {
        return "";
    }
}
