package app.core.base.feature.update.states.review

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import app.galtetor.adapter.ReviewViewCallable

/**
 * The review step of the PRAO flow: the review screen lists the script's answered questions.
 */
class ReviewCallable : StateCallable {

    private val screen = ReviewViewCallable()

    override fun getName(): String = screen.name

    override fun getView(context: Context): View = screen.getView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = screen.viewAlreadyShowing(view)
}
