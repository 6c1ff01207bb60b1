package au.gov.welsarix.ccscalltoaction.fie.summary

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.fie.models.IncomeItem

/** What the family income estimate's screens show: the year, the incomes and their total. */
class FieSummaryModel : BaseObservable() {
    var financialYear = ""
        private set
    var combinedIncome = ""
        private set
    var showAllOtherIncomeTypesMessage = false
        private set
    var incomes: List<IncomeItem> = emptyList()
        private set

    fun updateFinancialYear(value: String) {
        financialYear = value
        notifyChange()
    }

    fun updateCombinedIncome(value: String) {
        combinedIncome = value
        notifyChange()
    }

    fun updateShowAllOtherIncomeTypesMessage(value: Boolean) {
        showAllOtherIncomeTypesMessage = value
        notifyChange()
    }

    fun updateIncomes(value: List<IncomeItem>) {
        incomes = value
        notifyChange()
    }
}
