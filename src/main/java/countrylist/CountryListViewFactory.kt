/*
 * Registers the country list view under its class's simple name, builds it through the held
 * presenter, and treats any CountryListView as already showing.
 */
package countrylist

import android.content.Context
import android.view.View
import app.model3.NamedView

class CountryListViewFactory : NamedView {
    override fun getName(): String = CountryListView::class.java.simpleName

    override fun getView(context: Context?): View {
        return presenter?.createView(context) as View
    }

    override fun viewAlreadyShowing(view: View?): Boolean = view is CountryListView

    var presenter: CountryListPresenter? = CountryListPresenter()
}
