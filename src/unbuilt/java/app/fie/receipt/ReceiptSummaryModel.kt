/*
 * Review model plus the receipt shown on the summary screen.
 */
package app.fie.receipt

import app.fie.review.ReviewViewModel2
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt

class ReceiptSummaryModel : ReviewViewModel2() {
    var receipt: Receipt? = null
}
