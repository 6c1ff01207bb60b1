/*
 * View contract for the income review screen: an observable view that displays the IncomeSummary
 * its ReviewContract presenter delivers.
 */
package app.fie.review

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract

interface IncomeReviewView: Observable2<ReviewContract.Presenter> {

    fun showIncomeSummary(incomeSummary: IncomeSummary)
}
