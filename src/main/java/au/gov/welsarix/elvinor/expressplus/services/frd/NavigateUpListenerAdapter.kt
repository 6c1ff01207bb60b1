/*
 * Wraps a Boolean-returning lambda as an AppBarConfiguration navigate-up listener and returns its
 * result unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.frd

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListenerAdapter(private val function: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function.invoke()
}
