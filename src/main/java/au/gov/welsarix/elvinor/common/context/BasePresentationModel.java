package au.gov.welsarix.elvinor.common.context;

import android.content.Context;

/**
 * Base of the screens' presentation models: gives them the application context and its strings.
 */
public class BasePresentationModel {

    public Context getContext() {
        return DHSApplication.getInstance();
    }

    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Runs when the model's screen has been put on show; models that fill their screen then
     * override it.
     */
    public void start() {
    }
}
