package mobile.shared.app.feature.framework.screen;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * Base of the screens that read their texts from the application's resources.
 */
public abstract class BaseScreen {

    protected String getString(int id) {
        return DHSApplication.getInstance().getString(id);
    }
}
