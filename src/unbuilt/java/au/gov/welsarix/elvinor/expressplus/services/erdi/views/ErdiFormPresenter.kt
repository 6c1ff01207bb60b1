/*
 * Presenter for the ERDI form that owns a single form view and passes field view-model updates to
 * it. Updates sent before the first getView call go nowhere, because the view is still null.
 */
package au.gov.welsarix.elvinor.expressplus.services.erdi.views

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.erdi.ErdiBaseFormPresenter
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.expressplus.services.reviewforms.views.CommonFormContract

class ErdiFormPresenter(override val state: String) : ErdiBaseFormPresenter(), CommonFormContract.Presenter {

    private var view: CommonFormContract.View? = null

    override fun updateModel(viewModel: FormFieldViewModel) {
        view?.updateModel(viewModel)
    }

    // The view is created lazily and bound to this presenter on every request.
    override fun getView(context: Context?): CommonFormContract.View {
        // The elvis keeps the first view, so a context passed on a later call is ignored.
        view = view ?: ErdiFormView(context)
        view?.layout(this)
        return view!!
    }
}
