/*
 * Pairs a CommonFormPresenter built from the given state with the view it creates, and is named
 * after CommonFormView.
 */
package au.gov.welsarix.elvinor.reviewforms.views

import android.content.Context
import android.view.View
import au.gov.welsarix.elvinor.reviewforms.BaseViewCallable

class CommonFormViewCallable(private val state: String) : BaseViewCallable {

    override val name: String
        get() = CommonFormView::class.java.simpleName
    override val presenter: CommonFormPresenter = CommonFormPresenter(state)

    override fun getView(context: Context): View {
        // Each call makes the presenter build and bind a new CommonFormView.
        return presenter.getView(context) as View
    }

    /**
     * Returns false for any view passed in.
     */
    override fun viewAlreadyShowing(view: View): Boolean {
        return false
    }
}
