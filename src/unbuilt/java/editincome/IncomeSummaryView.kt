/*
 * The contract for a screen that a Presenter observes and that displays an income summary it is
 * given.
 */
package editincome

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary

interface IncomeSummaryView : Observable2<Presenter> {

    fun showIncomeSummary(incomeSummary: IncomeSummary)
}
