/*
 * Presenter that keeps the latest ObvaLinSummary and its view. It pushes each new summary to the
 * view and forwards the chosen financial year to the income updater.
 */
package obvalin

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.obvalin.ObvaLinContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.ObvaLinSummary

class ObvaLinPresenter : ObvaLinContract.Presenter {
  var view: ObvaLinView2? = null
  var summary: ObvaLinSummary? = null

  /**
   * Views of any other type are ignored, and the previous view stays.
   */
  override fun onObservableView(view: Observable2<*>) {
    if (view is ObvaLinView2) {
      this.view = view
    }
  }

  fun updateSummary(summary: ObvaLinSummary) {
    view?.showSummary(summary)
    this.summary = summary
  }

  override fun onCurrentFinancialYearSelected() {
    // Does nothing until updateSummary has supplied a summary.
    summary?.let { (ServiceLocator.incomeUpdater).didSelectFinancialYear(it.currentFinancialYear) }
  }

  override fun onNextFinancialYearSelected() {
    summary?.let { (ServiceLocator.incomeUpdater).didSelectFinancialYear(it.nextFinancialYear) }
  }
}
