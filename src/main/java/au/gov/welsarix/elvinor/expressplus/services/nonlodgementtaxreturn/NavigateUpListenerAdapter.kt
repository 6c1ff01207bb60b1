/*
 * Adapts a Boolean-returning lambda into an AppBarConfiguration navigate-up listener.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListenerAdapter(
    private val action: () -> Boolean
) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean = action.invoke()
}
