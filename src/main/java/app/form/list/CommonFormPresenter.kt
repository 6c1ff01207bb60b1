/*
 * Presenter for the common form. createView builds the view and keeps it, and onViewAttached later
 * forwards form field results to it, so createView must run first for anything to show.
 */
package app.form.list

import android.content.Context
import app.model3.FormPresenter2
import au.gov.welsarix.elvinor.prao.model.State
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormContact
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormView
import aldador.BaseScriptCallback

class CommonFormPresenter(private var state: State) : FormPresenter2(), CommonFormContact.Presenter {

    override fun getState(): State? {
        return state
    }

    var view2: CommonFormContract2? = null

    override fun onViewAttached(viewModel: BaseScriptCallback.CallbackResult?) {
        // Results of any other type are ignored.
        if (viewModel is FormFieldViewModel){
            view2?.showFormField(viewModel)
        }

    }

    override fun createView(context: Context?): CommonFormContract2 {
        view2 = CommonFormView(context)
        // layout(this) hands the view its presenter before the view is returned.
        view2?.layout(this)
        return view2!!
    }
}
