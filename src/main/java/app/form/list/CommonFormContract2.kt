/*
 * View contract for the common form, which displays a FormFieldViewModel supplied by its
 * CommonFormContact presenter.
 */
package app.form.list

import app.model3.ViewPresenter
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormContact

interface CommonFormContract2 : ViewPresenter<CommonFormContact.Presenter> {

    fun showFormField(model: FormFieldViewModel)

}
