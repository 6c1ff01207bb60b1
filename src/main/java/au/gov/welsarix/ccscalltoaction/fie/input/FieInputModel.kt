package au.gov.welsarix.ccscalltoaction.fie.input

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.fie.models.IncomeItem

/** The income being edited. */
class FieInputModel : BaseObservable() {
    var income: IncomeItem? = null
        private set

    fun updateIncome(value: IncomeItem) {
        income = value
        notifyChange()
    }
}
