/*
 * Presents the country search list. It creates and lays out the view, binds the SearchModel it
 * receives, and forwards typed or submitted queries through praoBridge after a 600 ms pause.
 * createView must run before onViewAttached, or the model has no view to reach.
 */
package countrylist

import android.content.Context
import au.gov.welsarix.elvinor.prao.model.SearchModel
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction
import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.country.CountryListContact
import app.model3.FormPresenter2
import aldador.BaseScriptCallback
import java.util.Timer
import java.util.TimerTask

class CountryListPresenter : FormPresenter2(),
        CountryListContact.Presenter {
    private var timer = Timer()
    private lateinit var queryString: String
    private var currentAction: ViewAction? = null
    private var view : CountryListContract? = null

    override fun onViewAttached(viewModel: BaseScriptCallback.CallbackResult?) {
        if (viewModel != null && viewModel is SearchModel) {
            this.view?.bindModel(viewModel)
            // The model's onEdit action supplies the name and id for each later bridge call; until
            // a SearchModel arrives, both are passed as null.
            currentAction = viewModel.searchField.onEdit
        }
    }


    fun createView(context: Context?) : CountryListContract {
        return CountryListView(context).apply {
            view = this
            layout(this@CountryListPresenter)
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        queryText(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryText(query)
        return true
    }

    fun queryText(newText: String?) {
        queryString = newText!!.trim()
        // Restart the delay so only the latest query is sent to the bridge
        timer.cancel()
        timer = Timer()
        // The task runs on the Timer's own background thread, not on the UI thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                praoBridge.callHandlerMethod(currentAction?.name, currentAction?.id,queryString)
            }
        }, 600)
    }
}
