package app.core.base.feature.update.states.dls

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import au.gov.welsarix.elvinor.prao.views.dls.JalraNoLayout
import au.gov.welsarix.elvinor.prao.views.dls.JalraNoPresenter

/**
 * The documents step of the PRAO flow: the documents screen lists what the script asks for.
 */
class DlsCallable : StateCallable {

    private val presenter = JalraNoPresenter()

    override fun getName(): String = JalraNoLayout::class.java.simpleName

    override fun getView(context: Context): View = presenter.createView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = view is JalraNoLayout
}
