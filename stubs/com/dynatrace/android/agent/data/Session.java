// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent.data;

public class Session {
    private static final Session current = new Session();

    public boolean hasServerTimeOffset;
    public long visitorId;
    public long sessionId;

    public static Session currentSession() {
        return current;
    }
}
