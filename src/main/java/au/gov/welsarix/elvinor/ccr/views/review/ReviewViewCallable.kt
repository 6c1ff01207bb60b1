/*
 * Pairs one review presenter, created along with this callable, with the view that presenter
 * produces, and reports whether a given view is already a review view.
 */
package au.gov.welsarix.elvinor.ccr.views.review

import android.content.Context
import android.view.View
import au.gov.welsarix.elvinor.ccr.BasePresenter
import au.gov.welsarix.elvinor.ccr.CcrViewCallable

/**
 * Supplies the review view and its presenter
 */
class ReviewViewCallable : CcrViewCallable {

    override fun getName(): String {
        return ReviewViewCallable::class.java.name
    }

    private val presenter: ReviewPresenter = ReviewPresenter()

    override fun getPresenter(): BasePresenter<*> = presenter

    override fun getView(context: Context?): View {
        return presenter.getView(context) as View
    }

    /**
     * This is only a type check: any ReviewView counts as showing, whichever presenter built it.
     */
    override fun viewAlreadyShowing(view: View?): Boolean {
        return view is ReviewView
    }
}
