/*
 * Adapts a Kotlin lambda to AppBarConfiguration.OnNavigateUpListener, calling it on navigate-up
 * and exposing it as the function delegate so equality and hashing follow the wrapped lambda.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpAdapter(val callback: () -> Boolean): AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        // Equal only to another up-listener adapter wrapping an equal lambda; null or other types
        // give false.
        return if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter)
            functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onNavigateUp(): Boolean { return callback() }
}
