/*
 * Hosts the country search list. layout stores the presenter, inflates the shared search-list
 * binding into this view and binds the presenter to it. createObservables then builds a callback
 * on that presenter, so layout must run first. updateModel copies SearchModel data into the
 * binding, and showKeyboard opens the soft keyboard.
 */
package au.gov.welsarix.elvinor.ccr.views.address.country

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.ccr.R
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.CountryListCallback
import au.gov.welsarix.elvinor.ccr.databinding.CcrSearchListViewBinding
import au.gov.welsarix.elvinor.ccr.model.SearchModel
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView

internal class CountryListView : AbstractCcrView, CountryListContact.View {

    private var binding: CcrSearchListViewBinding? = null
    private var presenter: CountryListContact.Presenter? = null
    private var callback: CountryListCallback? = null

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    // AbstractCcrView

    /** See [AbstractCcrView.createObservables] for documentation */
    override fun createObservables() {
        // presenter!! throws if layout has not stored a presenter yet. The callback is started and
        // kept as the only entry in observers.
        callback = CountryListCallback(presenter!!)
        callback?.startObserving()
        observers = ArrayList(1)
        observers.add(callback)
    }

    // CountryListContact.View

    override fun CountryListContact.View.showKeyboard() {
        val inputMethodManager : InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to this view when no child holds focus, so the request still has a target.
        inputMethodManager.showSoftInput(findFocus() ?: this@CountryListView, 0) // shows the soft keyboard
    }

    /** See [CountryListContact.View.updateModel] for documentation */
    override fun updateModel(model: AbstractCcrCallback.ViewModel) {
        if (model is SearchModel) binding?.model = model
    }

    /** See [CountryListContact.View.layout] for documentation */
    override fun layout(presenter: CountryListContact.Presenter?) {
        this.presenter = presenter
        matchParentSize()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ccr_search_list_view,
            this,
            true
        )
        binding?.presenter = this.presenter
        // Collapsing and then expanding leaves the search bar open, since SearchView requests
        // focus when it expands.
        binding?.searchBar?.setIconified(true)
        binding?.searchBar?.setIconified(false)
    }
}
