package app.core.base.feature.update.states

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import app.form.list.CommonFormViewFactory
import au.gov.welsarix.elvinor.prao.model.State

/**
 * A state's screen is the generic form (app/form/list), listing the fields the script gives for
 * that state as rows.
 */
open class DefaultStateCallable(val state: State) : StateCallable {

    private val formFactory = CommonFormViewFactory(state)

    override fun getName(): String = formFactory.name

    override fun getView(context: Context): View = formFactory.getView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = formFactory.viewAlreadyShowing(view)
}
