/*
 * Immutable snapshot of a year's combined income, its components and the chosen decrease reason.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

class IncomeSummary(
		val year: String,
		val combinedIncome: String,
		val isShowAllOtherIncomeTypesMessage: Boolean,
		val income: List<CombinedIncomeComponent>,
		val selectedIncomeDecreaseReason: String
) {

}
