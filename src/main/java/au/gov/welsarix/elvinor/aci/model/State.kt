/*
 * Maps each state to the callable that handles it: DLS returns a new DlsCallable on every call,
 * while INITIAL returns null.
 */
package au.gov.welsarix.elvinor.aci.model

import app.core.common.mobile.aci.StateCallable
import app.core.common.mobile.aci.callables.dls.DlsCallable

enum class State {
    INITIAL,
    DLS {
        override fun getCallable(): StateCallable {
            return DlsCallable()
        }
    };

    /**
     * Fallback for constants that do not override it, so callers must handle a null result.
     */
    open fun getCallable(): StateCallable? {
        return null
    }
}
