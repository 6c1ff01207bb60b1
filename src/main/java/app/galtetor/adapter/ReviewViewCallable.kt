/*
 * Named view entry for the review screen, backed by one presenter whose view is reused.
 */
package app.galtetor.adapter

import android.content.Context
import android.view.View
import app.model3.NamedView

class ReviewViewCallable : NamedView {

    override fun getName(): String = ReviewViewCallable::class.java.name

    private val presenter = ReviewPresenter()

    override fun getView(context: Context?): View {
        return presenter.obtainView(context) as View
    }

    /**
     * Returns true for any ReviewLayout, not only the instance this presenter built.
     */
    override fun viewAlreadyShowing(view: View?): Boolean {
        return view is ReviewLayout
    }
}
