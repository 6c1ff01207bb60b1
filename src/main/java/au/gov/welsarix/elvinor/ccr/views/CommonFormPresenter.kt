/*
 * Forwards field view-model callbacks for one state to the shared form view. getView must run
 * first, because updates only reach the view it last created.
 */
package au.gov.welsarix.elvinor.ccr.views

import android.content.Context

import au.gov.welsarix.elvinor.ccr.CcrBaseFormPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel
import au.gov.welsarix.elvinor.ccr.model.State

class CommonFormPresenter(state: State) : CcrBaseFormPresenter(), CommonFormContact.Presenter {

    override val state: State? = state

    private var view: CommonFormContact.View? = null

    override fun updateModel(viewModel: AbstractCcrCallback.ViewModel?) {
        // Other model types, or a null model, are ignored.
        if (viewModel is FormFieldViewModel) {
            view?.updateModel(viewModel)
        }
    }

    override fun getView(context: Context?): CommonFormContact.View {
        // Each call replaces the stored view. layout hands this presenter to the view before it is
        // returned.
        view = CommonFormView(context)
        view!!.layout(this)
        return view!!
    }
}
