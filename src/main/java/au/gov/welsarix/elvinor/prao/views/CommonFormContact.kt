/*
 * Declares paired view and presenter contracts for a form; the presenter handles touch events and
 * exposes State.
 */
package au.gov.welsarix.elvinor.prao.views

import android.view.View
import au.gov.welsarix.elvinor.prao.BasePresenter2
import au.gov.welsarix.elvinor.prao.BaseView2
import au.gov.welsarix.elvinor.prao.model.State
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel

@Suppress("UNUSED")
class CommonFormContact {
    
    interface View2 : BaseView2<Presenter> {
        fun onFieldUpdated(fieldItem: FormFieldViewModel)
    }

    interface Presenter : View.OnTouchListener, BasePresenter2<View2> {
        /**
         * Nullable, so callers must handle a missing State.
         */
        fun getState(): State?
    }
}
