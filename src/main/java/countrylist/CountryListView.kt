/*
 * Inflates the search list layout into a full-size frame, binds the presenter and the SearchModel
 * into it, and registers a CountryListCallback as its observer. layout must be called before
 * createObservables, which needs the presenter that layout stores.
 */
package countrylist

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.prao.model.SearchModel
import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.country.CountryListContact
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.SearchBinding4
import app.form.list.ObservableFrameLayout
import aldador.BaseScriptCallback
import aldador.CountryListCallback

class CountryListView(context: Context?) : ObservableFrameLayout(context), CountryListContract {
    private var presenter: CountryListContact.Presenter? = null
    private var binding: SearchBinding4? = null
    private var searchBinder: CountryListCallback? = null

    override fun bindModel(model: BaseScriptCallback.CallbackResult) {
        // Results that are not a SearchModel are ignored.
        when (model) {
            is SearchModel -> {
                binding?.setModel(model)
            }
        }
    }

    override fun createObservables() {
        searchBinder = CountryListCallback(presenter!!)
                .apply {
                    loadViewData()
                    // The callback becomes the only observer this view registers, replacing any
                    // earlier list.
                    observerCallbacks = mutableListOf(this)
                }
    }

    override fun layout(presenter: CountryListContact.Presenter?) {
        this.presenter = presenter
        setFullSize()
        // Passing this frame as the root with attach set to true makes the inflated layout its
        // child.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout
                .prao_addr_search_list_view, this, true);
        binding?.setPresenter(presenter)
        // Toggling the iconified state expands the search field
        binding?.searchView?.let {
            it.isIconified = true
            it.isIconified = false
        }
    }
}
