package app.core.base.feature.update.states

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import au.gov.welsarix.elvinor.prao.model.State
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormViewCallable

/**
 * A state's screen is the review form built from the fields the script gives for that state.
 */
open class DefaultStateCallable(val state: State) : StateCallable {

    private val formCallable = CommonFormViewCallable(state.name)

    override fun getName(): String = formCallable.name

    override fun getView(context: Context): View = formCallable.getView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = view != null && formCallable.viewAlreadyShowing(view)
}
