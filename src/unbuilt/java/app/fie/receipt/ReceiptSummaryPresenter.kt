/*
 * Forwards receipt and income summary data to the attached summary view. attachView keeps only
 * views that implement ReceiptSummaryView and ignores any other view. Until such a view is
 * attached, setReceipt and setIncomeSummary do nothing.
 */
package app.fie.receipt

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt
import au.gov.welsarix.elvinor.expressplus.services.fie.receipt.ReceiptContract

class ReceiptSummaryPresenter : ReceiptContract.Presenter {
    private var view: ReceiptSummaryView? = null

    override fun attachView(view: Observable2<*>) {
        if (view is ReceiptSummaryView) {
            this.view = view
            return
        }
    }

    override fun setReceipt(receipt: Receipt?) {
        view?.showReceipt(receipt)
    }

    override fun setIncomeSummary(incomeSummary: IncomeSummary) {
        view?.showIncomeSummary(incomeSummary)
    }
}
