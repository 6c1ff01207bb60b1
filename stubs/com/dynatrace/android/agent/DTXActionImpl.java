// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.intf.DTXActionListener;

import java.util.ArrayList;
import java.util.List;

public class DTXActionImpl {
    /** The SDK's return code for a call the agent did not carry out. */
    static final int NOT_CAPTURED = -4;

    private static final List<DTXActionListener> listeners = new ArrayList<>();
    private static long nextTagId = 1;

    private final String name;
    private final long tagId;

    DTXActionImpl(String name) {
        this.name = name;
        synchronized (DTXActionImpl.class) {
            this.tagId = nextTagId++;
        }
    }

    public static void registerActionListener(DTXActionListener listener) {
        listeners.add(listener);
    }

    public String getName() {
        return name;
    }

    public long getTagId() {
        return tagId;
    }

    public int leaveAction() {
        for (DTXActionListener listener : new ArrayList<>(listeners)) {
            listener.onLeaveAction(this);
        }
        return NOT_CAPTURED;
    }

    public int reportError(String errorName, int errorCode) {
        return NOT_CAPTURED;
    }

    public int reportEvent(String eventName) {
        return NOT_CAPTURED;
    }

    public int reportValue(String valueName, double value) {
        return NOT_CAPTURED;
    }

    public int reportValue(String valueName, int value) {
        return NOT_CAPTURED;
    }

    public int reportValue(String valueName, String value) {
        return NOT_CAPTURED;
    }
}
