/*
 * Country list contract: the presenter handles search, focus and touch events; the view receives
 * the chosen country.
 */
package au.gov.welsarix.elvinor.prao.views.address.country

import android.support.v7.widget.SearchView
import android.view.View
import au.gov.welsarix.elvinor.prao.BaseView2
import au.gov.welsarix.elvinor.prao.ViewPresenter
import au.gov.welsarix.elvinor.prao.bridge.search.result.SearchResult

class CountryListContact {
    /**
     * One object can serve as the query-text, focus-change and touch listener.
     */
    interface Presenter : SearchView.OnQueryTextListener,
            View.OnFocusChangeListener, View.OnTouchListener,
            ViewPresenter<View2>

    interface View2 : BaseView2<Presenter> {
        fun onCountrySelected(country: SearchResult)
    }
}
