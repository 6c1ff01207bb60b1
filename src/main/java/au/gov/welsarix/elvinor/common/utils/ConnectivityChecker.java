package au.gov.welsarix.elvinor.common.utils;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.core.utils.NetworkUtils;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectivityChecker {
    private static final ConnectivityChecker instance = new ConnectivityChecker();

    public static ConnectivityChecker getInstance() {
        return instance;
    }

    public boolean isConnected() {
        return NetworkUtils.getInstance().isNetworkAvailable(DHSApplication.getInstance());
    }
}
