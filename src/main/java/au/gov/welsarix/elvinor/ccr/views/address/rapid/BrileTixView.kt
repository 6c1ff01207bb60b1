/*
 * Hosts this search list view. layout stores the presenter, inflates the shared search-list
 * binding into this view and binds the presenter to it. createObservables then wraps that
 * presenter in a callback, so layout has to come first. updateModel copies SearchModel data into
 * the binding, and hideKeyboard closes the soft keyboard.
 */
package au.gov.welsarix.elvinor.ccr.views.address.rapid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.ccr.R
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.BrileTixCallback
import au.gov.welsarix.elvinor.ccr.databinding.CcrSearchListViewBinding
import au.gov.welsarix.elvinor.ccr.model.SearchModel
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView

internal class BrileTixView : AbstractCcrView, BrileTixContact.View {
    private var binding: CcrSearchListViewBinding? = null
    private var presenter: BrileTixContact.Presenter? = null
    private var callback: BrileTixCallback? = null

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    // AbstractCcrView

    /** See [AbstractCcrView.createObservables] for documentation */
    override fun createObservables() {
        // Needs the presenter set by layout, or presenter!! throws. The started callback is the
        // single observer.
        callback = BrileTixCallback(presenter!!)
        callback?.startObserving()
        observers = ArrayList(1)
        observers.add(callback)
    }

    // BrileTixContact.View

    override fun hideKeyboard() {
        val inputMethodManager : InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the keyboard for the window this view is attached to, found through its window
        // token.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0) // hides the soft keyboard
    }

    /** See [BrileTixContact.View.updateModel] for documentation */
    override fun updateModel(model: AbstractCcrCallback.ViewModel) {
        if (model is SearchModel) binding?.model = model
    }

    /** See [BrileTixContact.View.layout] for documentation */
    override fun layout(presenter: BrileTixContact.Presenter?) {
        this.presenter = presenter
        matchParentSize()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ccr_search_list_view,
            this,
            true
        )
        binding?.presenter = this.presenter
        // Collapsing and then expanding leaves the search bar open and focused, as SearchView
        // requests focus when it expands.
        binding?.searchBar?.setIconified(true)
        binding?.searchBar?.setIconified(false)
    }
}
