package app.base.core.common.module.view.adapter;

import aldador.BaseScriptCallback;

/**
 * The PRAO screens' view models: what a screen's adapter is given to show, and what the screens'
 * script callbacks hand on.
 */
public interface ModelAdapter {

    interface Model extends BaseScriptCallback.CallbackResult {
    }
}
