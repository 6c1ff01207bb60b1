/*
 * Lets the presenter show a search result and dismiss the keyboard without depending on the
 * concrete view.
 */
package briletix

import app.model3.ViewPresenter
import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.rapid.BrileTixContact.Presenter
import aldador.BaseScriptCallback

interface BrileTixViewContract : ViewPresenter<Presenter> {
    fun render(model: BaseScriptCallback.CallbackResult)

    fun hideKeyboard()
}
