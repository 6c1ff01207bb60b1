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
}
