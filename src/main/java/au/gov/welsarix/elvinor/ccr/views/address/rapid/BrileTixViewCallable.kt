/*
 * Registers this search screen. One presenter serves all getView calls, each of which builds a new
 * view through it, and a BrileTixView counts as already showing.
 */
package au.gov.welsarix.elvinor.ccr.views.address.rapid

import android.content.Context
import android.view.View
import au.gov.welsarix.elvinor.ccr.BasePresenter
import au.gov.welsarix.elvinor.ccr.CcrViewCallable

internal class BrileTixViewCallable : CcrViewCallable {

    private val brileTixPresenter = BrileTixPresenter()

    override fun getName(): String = BrileTixView::class.java.simpleName

    override fun getPresenter(): BasePresenter<*> = brileTixPresenter

    override fun getView(context: Context?): View = brileTixPresenter.getView(context) as View

    override fun viewAlreadyShowing(view: View?): Boolean = view is BrileTixView
}
