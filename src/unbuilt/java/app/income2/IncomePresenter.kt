/*
 * Passes income components on to the registered view. onObservableView stores the view by casting
 * it to IncomeView, and updateComponent does nothing until a view has registered.
 */
package app.income2

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.input.InputContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent

class IncomePresenter : InputContract.Presenter {
    var view: IncomeView? = null

    override fun onObservableView(view: Observable2<*>) {
        this.view = view as IncomeView
    }

    fun updateComponent(incomeComponent: CombinedIncomeComponent) {
        view?.showComponent(incomeComponent)
    }
}
