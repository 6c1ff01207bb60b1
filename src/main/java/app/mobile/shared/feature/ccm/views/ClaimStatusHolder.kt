package app.mobile.shared.feature.ccm.views

import android.view.View
import androidx.databinding.BaseObservable
import au.gov.welsarix.elvinor.ccm.model.ClaimStatus

/** The claim details' single status line: the status (its name and colour) and whether it shows. */
class ClaimStatusHolder : BaseObservable() {
    private var shown: Int = View.VISIBLE
    private var claimStatus: ClaimStatus? = null

    fun getVisibility(): Int = shown

    fun getStatus(): ClaimStatus? = claimStatus

    fun setVisibility(visibility: Int) {
        shown = visibility
        notifyChange()
    }

    fun setStatus(status: ClaimStatus) {
        claimStatus = status
        notifyChange()
    }
}
