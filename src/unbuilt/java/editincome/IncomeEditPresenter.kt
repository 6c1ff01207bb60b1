/*
 * Forwards edit-income actions to the income bridge from ServiceLocator and pushes summaries to
 * the attached view. attachView must run with an IncomeSummaryView before showIncomeSummary has
 * any effect.
 */
package editincome

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import fie.bridge.FieBridge

class IncomeEditPresenter : Presenter {

    /**
     * Stays null when the attached view is not an IncomeSummaryView, and showIncomeSummary then
     * does nothing.
     */
    private var view: IncomeSummaryView? = null

    private val incomeService: FieBridge
        get() = ServiceLocator.getIncomeUpdater()

    override fun attachView(view: Observable2<*>) {
        // Other Observable2 kinds are ignored and any earlier view is kept.
        if (view is IncomeSummaryView) {
            this.view = view
        }
    }

    override fun onLabelChanged(label: String?) {
        incomeService.didSelectEditIncomeComponent(label)
    }

    fun showIncomeSummary(incomeSummary: IncomeSummary) {
        view?.showIncomeSummary(incomeSummary)
    }

    fun validateFie2(url: String, payload: String, accessToken: String) {
        incomeService.validateFie(url, payload, accessToken)
    }
}
