package lib.mobile.shared.core.ui.binding.contract;

import aldador.BaseScriptCallback;

/**
 * Contracts of the data-bound screens: a Model is what a screen's binding shows, as the script's
 * callbacks hand it on.
 */
public interface BindingContract {

    interface Model extends BaseScriptCallback.CallbackResult {
    }
}
