/*
 * Turns search-bar text into delayed bridge calls for the country list. Each text change or submit
 * reschedules one 600 ms timer task. updateModel passes SearchModel data to the view and keeps the
 * search field's edit action, whose name and id those calls carry. getView builds and lays out the
 * view.
 */
package au.gov.welsarix.elvinor.ccr.views.address.country

import android.content.Context
import au.gov.welsarix.elvinor.ccr.CcrBaseFormPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.model.SearchModel
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction
import java.util.Timer
import java.util.TimerTask

internal class CountryListPresenter : CcrBaseFormPresenter(), CountryListContact.Presenter {

    private var queryString: String? = null
    private var timer = Timer()
    private var view: CountryListContact.View? = null
    private var action: ViewAction? = null

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryText(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        queryText(newText)
        return true
    }

    override fun queryText(newText: String?) {
        queryString = newText!!
        // Cancelling and replacing the timer drops any pending task, so typing "a" then "ab"
        // within 600 ms sends only "ab". A cancelled Timer cannot schedule again, so a new one is
        // made.
        timer.cancel()
        timer = Timer()

        val timerTask = object : TimerTask() {
            // Runs on the timer's own thread. Until updateModel stores an action, the name and id
            // passed are null.
            override fun run() = bridge.callHandlerMethod(action?.name, action?.id, newText)
        }
        timer.schedule(timerTask, 600)
    }

    override fun updateModel(viewModel: AbstractCcrCallback.ViewModel?) {
        if (viewModel != null && viewModel is SearchModel) {
            //update UI
            view?.updateModel(viewModel)
            // keep the search field's edit action for the next query
            action = viewModel.searchField.onEdit
        }
    }

    override fun getView(context: Context?): CountryListContact.View {
        view = CountryListView(context)
        view?.layout(this)
        return view!!
    }

}
