/*
 * Wraps a Kotlin lambda as a navigate-up listener, so each navigate-up request runs the lambda and
 * returns its Boolean.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance

import androidx.navigation.ui.AppBarConfiguration
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpAdapter(private val action: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    /**
     * Hands back the wrapped lambda, which equals and hashCode are based on.
     */
    override fun getFunctionDelegate(): Function<*> = action

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Only objects that implement both interfaces are compared; anything else, null included,
        // is unequal.
        return if (other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onNavigateUp(): Boolean {
        return action.invoke()
    }

}
