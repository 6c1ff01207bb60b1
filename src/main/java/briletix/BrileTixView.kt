/*
 * Inflates the search layout, binds it to the presenter, and shows SearchModel results through
 * data binding. layout must run before createObservables, because createObservables builds its
 * BrileTixCallback from the presenter that layout sets. hideKeyboard closes the soft keyboard for
 * this view's window.
 */
package briletix

import android.content.Context
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.databinding.SearchBinding4
import app.form.list.ObservableFrameLayout
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.prao.model.SearchModel
import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.rapid.BrileTixContact.Presenter
import au.gov.welsarix.centrelinkexpressplus.R
import aldador.BaseScriptCallback
import aldador.BrileTixCallback

class BrileTixView(context: Context?) : ObservableFrameLayout(context), BrileTixViewContract {
    var binding: SearchBinding4? = null
    private var searchController: BrileTixCallback? = null

    var presenter: Presenter? = null

    /**
     * Results other than SearchModel are ignored, and nothing is shown while binding is still null
     * before layout.
     */
    override fun render(model: BaseScriptCallback.CallbackResult) {
        when (model) {
            is SearchModel -> binding?.setModel(model)
        }
    }

    override fun createObservables() {
        // Throws if layout has not yet set presenter.
        searchController = BrileTixCallback(presenter!!)
        searchController!!.loadViewData()

        // Replaces any earlier list, so only this one callback is observed.
        observerCallbacks = ArrayList(1)
        observerCallbacks.add(searchController!!)
    }

    override fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            windowToken,
            0
        )
        AppLogger.tag("RAPID_ADDRESS_VIEW").info("hide keyboard called")
    }

    override fun layout(presenter: Presenter?) {

        this.presenter = presenter

        setFullSize()

        // Inflated with attach set to true, so the layout becomes a child of this view.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.prao_addr_search_list_view, this, true)
        binding?.setPresenter(this.presenter)

        // Toggling the iconified state expands the search field
        val sv = binding?.searchView
        sv?.isIconified = true
        sv?.isIconified = false
    }

}
