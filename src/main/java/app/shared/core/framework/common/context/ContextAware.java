package app.shared.core.framework.common.context;

import android.content.Context;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * Base for helpers that work against the application context.
 */
public abstract class ContextAware {

    public Context getContext() {
        return DHSApplication.getInstance();
    }
}
