/*
 * Adapts a Boolean-returning lambda to the navigation library's up-navigation listener interface.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.activities

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListenerAdapter(
    private val function: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = function()
}
