package au.gov.welsarix.ccscalltoaction.fie.models

/**
 * One income of the family income estimate as the script gives it: whose it is, its type and amount.
 */
class IncomeItem(private val jsData: Map<String, Any>) {
    val label: String get() = jsData["label"] as? String ?: ""
    val amount: String get() = jsData["amount"]?.toString() ?: ""
}
