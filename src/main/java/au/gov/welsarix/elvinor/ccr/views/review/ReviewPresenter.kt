/*
 * Lazily builds one review view on the first request and lays it out with this presenter, so the
 * view's data binding can call back into it.
 */
package au.gov.welsarix.elvinor.ccr.views.review

import android.content.Context
import au.gov.welsarix.elvinor.ccr.CcrBaseFormPresenter
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction

/**
 * Presenter for the review view
 */
class ReviewPresenter : CcrBaseFormPresenter(), ReviewContract.Presenter {

    private var view: ReviewView? = null
    private var action: ViewAction? = null

    override fun getView(context: Context?): ReviewContract.View {
        // Later calls return the cached view, so the context passed in is used only on the first
        // call.
        if (view == null) {
            view = ReviewView(context)
            view!!.layout(this)
        }
        return view as ReviewView
    }

    override fun updateModel(viewModel: AbstractCcrCallback.ViewModel?) {

    }
}
