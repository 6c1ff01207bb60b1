package app.common.core.ui.views.state;

import android.content.Context;

/**
 * The service number a screen was opened for. No screen of this build records one, so there is
 * none: callers take their usual path.
 */
public final class ServiceNumberStore {

    private static final ServiceNumberStore INSTANCE = new ServiceNumberStore();

    private ServiceNumberStore() {
    }

    public static ServiceNumberStore getInstance() {
        return INSTANCE;
    }

    public Object getServiceNumber(Context context) {
        return null;
    }
}
