package common.core.base.feature.ccm.model

import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus

/** One row of a claim's per-benefit statuses: the status its row shows, in the status's colour. */
class ClaimStatusModel : BaseObservable() {
    private var status: ClaimStatus = ClaimStatus.UNKNOWN

    fun getClaimStatus(): ClaimStatus = status

    fun setClaimStatus(status: ClaimStatus) {
        this.status = status
        notifyChange()
    }
}
