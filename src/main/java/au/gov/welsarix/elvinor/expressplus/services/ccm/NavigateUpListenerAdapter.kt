/*
 * Adapts a lambda to the navigation library's up-listener interface, so onNavigateUp returns
 * whatever the lambda returns.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm

import androidx.navigation.ui.AppBarConfiguration

/**
 * Wraps a lambda as an AppBarConfiguration.OnNavigateUpListener.
 */
class NavigateUpListenerAdapter(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean {
        return function()
    }
}
