/*
 * Observable view contract for income input, which takes each combined income component its
 * presenter sends for display.
 */
package app.income2

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.input.InputContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent

interface IncomeView : Observable2<InputContract.Presenter> {

    fun showComponent(incomeComponent: CombinedIncomeComponent)
}
