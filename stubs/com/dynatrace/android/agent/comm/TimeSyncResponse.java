// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent.comm;

public class TimeSyncResponse {
    public long t1;
    public long t2;

    public TimeSyncResponse(long t1, long t2) {
        this.t1 = t1;
        this.t2 = t2;
    }
}
