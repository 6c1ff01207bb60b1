/*
 * Wraps a Boolean-returning lambda as the navigate-up listener, returning whatever the lambda
 * returns.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpAdapter(
    private val action: () -> Boolean,
) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return action()
    }
}
