/*
 * Wraps a state so that getView and getPresenter share one presenter, which is created with the
 * callable.
 */
package au.gov.welsarix.elvinor.ccr.views

import android.content.Context
import android.view.View

import au.gov.welsarix.elvinor.ccr.BasePresenter
import au.gov.welsarix.elvinor.ccr.CcrViewCallable
import au.gov.welsarix.elvinor.ccr.model.State

class CommonFormViewCallable(private val state: State) : CcrViewCallable {


    override fun getName(): String {
        return CommonFormView::class.java.simpleName
    }

    override fun getView(context: Context?): View {
        return commonPresenter.getView(context) as View
    }

    override fun getPresenter(): BasePresenter<*> {
        return commonPresenter
    }

    /**
     * Reports false for any view, including null.
     */
    override fun viewAlreadyShowing(view: View?): Boolean {
        return false
    }

    /**
     * Set when the callable is constructed, so it is ready before any method runs.
     */
    private val commonPresenter = CommonFormPresenter(state)

}
