/*
 * Turns the "PPLClaims" value, a list of string maps, into ClaimItem objects and exposes them as
 * read-only LiveData. getObservableIds registers one observer and returns its id, and each update
 * is converted by postClaims.
 */
package au.gov.elvinor.paidparentalleave.claimlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveAbstractViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import bridge.observer.JsObservable
import app.core.features.leave.models.ClaimItem

class ClaimListViewObservable(viewModel: PaidParentalLeaveViewModel) :
    PaidParentalLeaveAbstractViewObservable(viewModel), JsObservable {
    /**
     * Only this class writes the list, and the fragment sees it through claims.
     */
    private val _claims = MutableLiveData<List<ClaimItem>>()
    val claims: LiveData<List<ClaimItem>> = _claims

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("PPLClaims") { claims: List<Map<String, String>>? ->
                postClaims(claims)
            }
        )
    }

    // A missing list still posts an empty one
    private fun postClaims(data: List<Map<String, String>>?) {
        val claims = ArrayList<ClaimItem>()
        if (data != null) {
            for (claim in data) {
                // A missing key becomes an empty string, so {"title":"A"} gives ClaimItem("A", "",
                // "").
                claims.add(
                    ClaimItem(
                        claim["title"] ?: "",
                        claim["description"] ?: "",
                        claim["onTapped"] ?: ""
                    )
                )
            }
        }
        // postValue can be called from any thread. If several posts happen before the main thread
        // delivers them, observers see only the last one.
        _claims.postValue(claims)
    }

}
