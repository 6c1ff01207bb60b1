/*
 * Lazily creates a single ErdiFormView for this presenter and rebinds itself to it on every
 * getView call. Model updates are forwarded to that view and silently dropped until one exists.
 */
package au.gov.welsarix.elvinor.erdi.views

import android.content.Context

import au.gov.welsarix.elvinor.erdi.ErdiBaseFormPresenter
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract

class ErdiFormPresenter(override val state: String) : ErdiBaseFormPresenter(), CommonFormContract.Presenter {
    private var view: CommonFormContract.View? = null

    override fun updateModel(viewModel: FormFieldViewModel) {
        view?.updateModel(viewModel)
    }

    /**
     * The context is used only on the first call, when the view is built. Later calls reuse the
     * stored view and ignore their context.
     */
    override fun getView(context: Context?): CommonFormContract.View {
        if(view == null) {
            view = ErdiFormView(context)
        }
        view?.layout(this)
        return view as CommonFormContract.View
    }
}
