/*
 * Supplies the common form view under the CommonFormView class name, building it through one
 * presenter created with the factory's state.
 */
package app.form.list

import android.content.Context
import android.view.View
import app.model3.NamedView
import au.gov.welsarix.elvinor.prao.model.State
import au.gov.welsarix.elvinor.expressplus.services.prao.views.CommonFormView

class CommonFormViewFactory(var state: State) : NamedView {

    private var presenter : CommonFormPresenter? = CommonFormPresenter(state)

    override fun getName(): String {
        return CommonFormView::class.java.simpleName
    }

    override fun getView(context: Context?): View {
        // Each call builds a new view, and the single presenter keeps only the latest one.
        return presenter?.createView(context) as View
    }

    override fun viewAlreadyShowing(view: View?) = false

}
