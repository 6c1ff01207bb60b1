/*
 * Adapts a plain lambda to the app bar's up-navigation listener and returns its result.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpAdapter(private val callback: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean = callback.invoke()
}
