package au.gov.welsarix.elvinor.reviewforms

import android.content.Context
import android.view.View

/**
 * Packages a view with its respective presenter.
 */
interface BaseViewCallable {
    val name: String
    /**
     * The presenter is exposed separately from getView, so callers can reach it without building a
     * view.
     */
    val presenter: BasePresenter<*>

    fun getView(context: Context): View

    fun viewAlreadyShowing(view: View): Boolean
}
