/*
 * Holds one presenter and has it build a fresh view on each getView call; any BrileTixView counts
 * as already showing.
 */
package briletix

import android.content.Context
import android.view.View
import app.model3.NamedView

class BrileTixViewFactory : NamedView {

    override fun viewAlreadyShowing(v: View?) = v is BrileTixView

    private var presenter: BrileTixPresenter? = BrileTixPresenter()

    override fun getName(): String = BrileTixView::class.java.simpleName

    override fun getView(context: Context?): View {
        return presenter?.createView(context) as View
    }
}
