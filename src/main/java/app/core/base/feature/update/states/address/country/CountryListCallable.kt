package app.core.base.feature.update.states.address.country

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import countrylist.CountryListViewFactory

/**
 * The country list step of the PRAO address questions: the person searches the script's countries.
 */
class CountryListCallable : StateCallable {

    private val screen = CountryListViewFactory()

    override fun getName(): String = screen.name

    override fun getView(context: Context): View = screen.getView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = screen.viewAlreadyShowing(view)
}
