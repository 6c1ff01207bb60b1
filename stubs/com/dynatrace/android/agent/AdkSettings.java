// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

import android.content.Context;

import com.dynatrace.android.agent.conf.AgentMode;

public class AdkSettings {
    private static final AdkSettings instance = new AdkSettings();

    public static String appIdEncoded = "";

    public int serverId;

    private final Configuration configuration = new Configuration();
    private final PrivacyConfiguration privacyConfiguration = new PrivacyConfiguration();
    private Context context;

    public static AdkSettings getInstance() {
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public PrivacyConfiguration getPrivacyConfiguration() {
        return privacyConfiguration;
    }

    public Context getContext() {
        return context;
    }

    public static class Configuration {
        public AgentMode mode = AgentMode.SAAS;
    }

    /** Nothing is collected without an agent. */
    public static class PrivacyConfiguration {
        public boolean shouldCollectEvent(EventType type) {
            return false;
        }
    }
}
