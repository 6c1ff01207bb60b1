/*
 * Enumerates the historical-assessment screens, each able to supply the callable for its view.
 * INITIAL keeps the default and returns null, while RECEIPT and HISTORICAL_LIST build a new
 * callable on every call.
 */
package au.gov.welsarix.elvinor.ha.model

import au.gov.welsarix.elvinor.ha.HistoricalAssessmentViewCallable
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewCallable
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewCallable

enum class State {
    INITIAL,
    RECEIPT {
        override fun getCallable(): HistoricalAssessmentViewCallable = ReceiptViewCallable()
    },
    HISTORICAL_LIST {
        override fun getCallable(): HistoricalAssessmentViewCallable = AssessmentsViewCallable()
    };

    open fun getCallable(): HistoricalAssessmentViewCallable? = null
}
