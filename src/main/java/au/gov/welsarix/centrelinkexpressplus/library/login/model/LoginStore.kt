package au.gov.welsarix.centrelinkexpressplus.library.login.model

import au.gov.welsarix.elvinor.common.context.DHSApplication
import java.io.Serializable

/**
 * Sign-in state kept for the session, stored under the "LoginStore" session key.
 */
class LoginStore : Serializable {

    var encodedPortalToken: String? = null

    companion object {
        private const val KEY = "LoginStore"

        /** Returns the session's store, creating and storing one when none is there yet. */
        @JvmStatic
        fun getInstance(): LoginStore {
            val obj = DHSApplication.getInstance().getSessionObject(KEY)
            if (obj is LoginStore) {
                return obj
            }
            val store = LoginStore()
            DHSApplication.getInstance().putSessionObject(KEY, store)
            return store
        }
    }
}
