/*
 * Registers the country list screen. One presenter lasts as long as this object, each getView call
 * has it build a fresh view, and a CountryListView counts as already showing.
 */
package au.gov.welsarix.elvinor.ccr.views.address.country

import android.content.Context
import android.view.View
import au.gov.welsarix.elvinor.ccr.BasePresenter
import au.gov.welsarix.elvinor.ccr.CcrViewCallable

internal class CountryListViewCallable: CcrViewCallable {
    private val countryListPresenter = CountryListPresenter()

    override fun getName(): String = CountryListView::class.java.simpleName

    override fun getPresenter(): BasePresenter<*> = countryListPresenter

    override fun getView(context: Context?): View = countryListPresenter.getView(context) as View

    override fun viewAlreadyShowing(view: View?): Boolean = view is CountryListView
}
