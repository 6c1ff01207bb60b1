/*
 * Renders SearchModel results into the view, remembers their edit action, and sends typed or
 * submitted text through praoBridge with that action's name and id after a 600 ms pause.
 * createView must run first to create the view and pass this presenter to it; until then, view
 * calls are skipped by the null checks.
 */
package briletix

import android.content.Context
import app.model3.FormPresenter2
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as AppLogger
import au.gov.welsarix.elvinor.prao.model.SearchModel
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction
import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.rapid.BrileTixContact.Presenter
import java.util.Timer
import java.util.TimerTask
import aldador.BaseScriptCallback

class BrileTixPresenter : FormPresenter2(), Presenter {

    private var brileTixView: BrileTixViewContract? = null
    /**
     * Set from the last SearchModel; while it is null, the delayed search passes a null name and
     * id.
     */
    private var currentAction: ViewAction? = null
    private var timer = Timer()

    override fun onViewAttached(viewModel: BaseScriptCallback.CallbackResult?) {
        when (viewModel) {
            is SearchModel -> {
                brileTixView?.render(viewModel)
                currentAction = viewModel.searchField.onEdit
            }
        }
    }

    fun createView(context: Context?): BrileTixViewContract {
        brileTixView = BrileTixView(context)

        brileTixView!!.layout(this)
        return brileTixView!!
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        queryText(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        queryText(query)
        return true
    }

    fun queryText(text: String?) {
        // Only text longer than 5 characters that still holds a space after trimming is searched:
        // "12 Main" (7 characters) schedules a call, "Mainst" does not.
        if (text != null && text.length > 5 && text.trim().contains(" ")) {
            // Restart the delay so the search only runs once typing pauses
            timer.cancel()
            // A cancelled Timer cannot schedule again, so a new one is made; the task runs on that
            // timer's own thread.
            timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    praoBridge.callHandlerMethod(currentAction?.name, currentAction?.id, text)
                }
            }, 600)
        }
    }

    override fun updateField(name: String, id: String, value: String) {
        try {
            praoBridge.callHandlerMethod(name, id, value)
        } catch (e: Exception) {
            AppLogger.tag("FormPresenter").info("Exception handling: $name:$id ex: ${e.message}")
        }

        // Runs whether or not the call failed, since exceptions are only logged.
        brileTixView?.hideKeyboard()
    }
}
