/*
 * View side of the receipt summary contract: an Observable2 tied to the receipt presenter that
 * accepts an income summary and a receipt that may be null.
 */
package app.fie.receipt

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.model.IncomeSummary
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt
import au.gov.welsarix.elvinor.expressplus.services.fie.receipt.ReceiptContract

interface ReceiptSummaryView : Observable2<ReceiptContract.Presenter> {
    fun showIncomeSummary(incomeSummary: IncomeSummary)
    fun showReceipt(receipt: Receipt?)
}
