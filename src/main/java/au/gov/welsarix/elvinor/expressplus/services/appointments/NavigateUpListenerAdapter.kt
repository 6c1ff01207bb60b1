/*
 * Wraps a Kotlin lambda as an AppBarConfiguration.OnNavigateUpListener, returning the lambda's
 * result from onNavigateUp. Equality and hash code come from the wrapped function, so two adapters
 * over the same lambda compare equal.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListenerAdapter(val callback: Function0<Boolean>) : AppBarConfiguration.OnNavigateUpListener,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any other listener that also exposes a function delegate is compared by its delegate,
        // not by object identity.
        return if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onNavigateUp(): Boolean {
        return callback.invoke()
    }
}
