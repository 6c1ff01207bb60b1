/*
 * Sends search text to the bridge after a 600 ms pause, but only for text that passes a length and
 * space check. updateModel keeps the search field's edit action for those calls and hides the
 * keyboard on every call, whatever the model type.
 */
package au.gov.welsarix.elvinor.ccr.views.address.rapid

import android.content.Context
import au.gov.welsarix.elvinor.ccr.CcrBaseFormPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.model.SearchModel
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction
import java.util.Timer
import java.util.TimerTask

internal class BrileTixPresenter : CcrBaseFormPresenter(), BrileTixContact.Presenter {
    private val minimum = 5

    private var timer = Timer()
    private var view: BrileTixContact.View? = null
    private var action: ViewAction? = null

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryText(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        queryText(newText)
        return true
    }

    // Only query once the text is longer than 5 characters and contains a space
    override fun queryText(newText: String?) {
        // For example, "12345" (length 5) is skipped, and "ab cdef" (length 7, with an inner
        // space) is queried. "abcdef " trims to no space and is skipped. Skipped text leaves any
        // pending task to run.
        if (newText != null && newText.length > minimum && newText.trim().contains(" ")) {
            timer.cancel()
            timer = Timer()

            val timerTask = object : TimerTask() {
                // Runs on the timer's own thread. Until updateModel stores an action, the name and
                // id passed are null.
                override fun run() = bridge.callHandlerMethod(action?.name, action?.id, newText)
            }
            timer.schedule(timerTask, 600)
        }
    }

    override fun updateModel(viewModel: AbstractCcrCallback.ViewModel?) {
        if (viewModel != null && viewModel is SearchModel) {
            //update UI
            view?.updateModel(viewModel)
            // keep the search field's edit action for the next query
            action = viewModel.searchField.onEdit
        }
        view?.hideKeyboard()
    }

    override fun getView(context: Context?): BrileTixContact.View {
        view = BrileTixView(context)
        view?.layout(this)
        return view!!
    }
}
