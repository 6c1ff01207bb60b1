/*
 * Presenter that creates a CommonFormView, binds itself to it, and forwards only
 * FormFieldViewModel updates to that view.
 */
package au.gov.welsarix.elvinor.reviewforms.views

import android.content.Context
import au.gov.welsarix.elvinor.reviewforms.BaseFormPresenter
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel

class CommonFormPresenter(override val state: String) : BaseFormPresenter(), CommonFormContract.Presenter {

    private var view: CommonFormContract.View? = null

    override fun updateModel(viewModel: BaseViewModel?) {
        // Other model types are ignored, and nothing is forwarded until getView has created a
        // view.
        if (viewModel is FormFieldViewModel) {
            view?.updateModel(viewModel)
        }
    }

    override fun getView(context: Context?): CommonFormContract.View {
        view = CommonFormView(context)
        // Binds the new view to this presenter; a later getView replaces the held view used for
        // updates.
        view?.layout(this)
        return view as CommonFormContract.View

    }
}
