package app.core.base.feature.update.states.address.rapid

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import briletix.BrileTixViewFactory

/**
 * The address search step of the PRAO address questions: the person searches the script's addresses.
 */
class BrileTixCallable : StateCallable {

    private val screen = BrileTixViewFactory()

    override fun getName(): String = screen.name

    override fun getView(context: Context): View = screen.getView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = screen.viewAlreadyShowing(view)
}
