/*
 * Declares the contract for the shared form screen: its presenter exposes its state and handles
 * touches, and its view accepts field view-model updates.
 */
package au.gov.welsarix.elvinor.ccr.views

import au.gov.welsarix.elvinor.ccr.BaseView
import au.gov.welsarix.elvinor.ccr.FormPresenter
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel
import au.gov.welsarix.elvinor.ccr.model.State

class CommonFormContact {
    interface Presenter : FormPresenter<View>, android.view.View.OnTouchListener {
        val state: State?
    }

    interface View : BaseView<Presenter> {
        fun updateModel(model: FormFieldViewModel)
    }
}
