/*
 * Lets the presenter push a callback result into the country list view, which binds it for
 * display.
 */
package countrylist

import au.gov.welsarix.elvinor.expressplus.services.prao.views.address.country.CountryListContact
import app.model3.ViewPresenter
import aldador.BaseScriptCallback

interface CountryListContract : ViewPresenter<CountryListContact.Presenter> {
    fun bindModel(model: BaseScriptCallback.CallbackResult)
}
