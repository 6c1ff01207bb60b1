/*
 * Presenter for the income review. It keeps the attached review view and passes incoming summaries
 * to it. It forwards back, data fetch and submit requests to the income updater bridge.
 */
package app.fie.review

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract
import fie.bridge.FieBridge

class ReviewPresenter: ReviewContract.Presenter{

   var view: IncomeReviewView? = null


    override fun attachView(view: Observable2<*>) {
        // Views of any other type are ignored and leave the current view unchanged.
        if(view is IncomeReviewView) {
            this.view = view
        }
    }

    override fun dismiss() {
        service.goBack()
    }



    val service : FieBridge
        get() {
            return ServiceLocator.getIncomeUpdater()
        }

    override fun deliverIncomeSummary(incomeSummary: IncomeSummary) {
        // Without an attached view the summary is dropped.
        view?.showIncomeSummary(incomeSummary)
    }

    override fun fetchPchData(url: String, accessToken: String) {
        service.getPchData(url, accessToken)
    }

    override fun submitFie(url: String, payload: String, accessToken: String) {
        service.updateFie(url, payload, accessToken)
    }

}
