package shared.app.common.core.init;

import android.app.Application;

/**
 * Holds the app-wide component settings once the Application exists.
 */
public class AppInitializer {
    private static AppInitializer instance;

    private Application application;
    private boolean loggingEnabled;

    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    public void initialize(Application application, boolean loggingEnabled) {
        this.application = application;
        this.loggingEnabled = loggingEnabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public Application getApplication() {
        return application;
    }
}
