package shared.app.common.core.application;

import androidx.multidex.MultiDexApplication;

/**
 * Base of the app's Application.
 */
public class BaseApplication extends MultiDexApplication {
}
