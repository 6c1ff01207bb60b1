package au.gov.welsarix.ccscalltoaction.fie.reasons.model

import androidx.databinding.BaseObservable
import au.gov.welsarix.ccscalltoaction.fie.models.ReasonItem

/** The reasons offered for a lower income, one of them chosen. */
class FieReasonModel : BaseObservable() {
    var reasons: List<ReasonItem> = emptyList()
        private set

    fun updateReasons(value: List<ReasonItem>) {
        reasons = value
        notifyChange()
    }

    fun selectReason(reason: String) {
        reasons.forEach { it.selected = it.reason == reason }
        notifyChange()
    }
}
