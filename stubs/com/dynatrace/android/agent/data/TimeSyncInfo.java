// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent.data;

public class TimeSyncInfo {
    public final long timeOffset;
    public final boolean failed;

    public TimeSyncInfo(long timeOffset, boolean failed) {
        this.timeOffset = timeOffset;
        this.failed = failed;
    }
}
