/*
 * Address search contract: the presenter handles search, focus and touch events; the view gets a
 * chosen address or manual entry.
 */
package au.gov.welsarix.elvinor.prao.views.address.rapid

import android.support.v7.widget.SearchView
import android.view.View
import au.gov.welsarix.elvinor.prao.BaseView2
import au.gov.welsarix.elvinor.prao.ViewPresenter
import au.gov.welsarix.elvinor.prao.bridge.search.result.SearchResult

class BrileTixContact {
    interface Presenter : SearchView.OnQueryTextListener,
            View.OnFocusChangeListener, View.OnTouchListener,
            ViewPresenter<View2>

    interface View2 : BaseView2<Presenter> {
        fun onAddressSelected(address: SearchResult)
        /**
         * Carries no SearchResult, unlike onAddressSelected.
         */
        fun onEnterManually()
    }
}
