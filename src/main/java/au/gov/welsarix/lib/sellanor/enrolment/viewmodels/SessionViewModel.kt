/*
 * Copies four string fields of a session map into read-only bindable properties once, at
 * construction. A null map, a missing key or a non-String value gives an empty string, and later
 * changes to the map are not reflected.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

@Suppress("MemberVisibilityCanBePrivate")
class SessionViewModel(sessionDetails: Map<String, Any?>?) : BaseObservable() {
    @get:Bindable
    val subtitle = sessionDetails?.get("subtitle") as? String ?: ""

    @get:Bindable
    val feeUnit = sessionDetails?.get("feeUnit") as? String ?: ""

    @get:Bindable
    val title = sessionDetails?.get("title") as? String ?: ""

    @get:Bindable
    val fee = sessionDetails?.get("fee") as? String ?: ""
}
