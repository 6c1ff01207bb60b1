package au.gov.welsarix.centrelinkexpressplus.library.profile.model

/**
 * One income-management transaction, as FinancialDetails.getInmTransactions reads it.
 */
class TransactionDetails {
    var amount: String? = null
    var balance: String? = null
    var date: String? = null
    var description: String? = null
    var type: String? = null
}
