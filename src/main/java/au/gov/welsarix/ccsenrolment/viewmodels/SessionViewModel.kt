/*
 * Exposes four bindable strings read once from a session details map when the object is built; a
 * null map, a missing key or a non-String value gives an empty string.
 */
package au.gov.welsarix.ccsenrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SessionViewModel(sessionDetails: Map<String, Any?>?): BaseObservable() {

    @Bindable
    val subtitle: String = sessionDetails?.get("subtitle") as? String ?: ""

    @Bindable
    val feeUnit: String = sessionDetails?.get("feeUnit") as? String ?: ""

    @Bindable
    val title: String = sessionDetails?.get("title") as? String ?: ""

    @Bindable
    val fee: String = sessionDetails?.get("fee") as? String ?: ""
}
