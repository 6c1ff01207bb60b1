/*
 * Reads four display strings from an optional session map once, when the object is built; a
 * missing map, a missing key or a non-string value gives an empty string, so bindings never see
 * null.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

internal class SessionViewModel(sessionDetails: Map<String, Any>?) : BaseObservable() {

    @Bindable
    val subtitle: String = sessionDetails?.get("subtitle") as? String ?: ""

    @Bindable
    val feeUnit: String = sessionDetails?.get("feeUnit") as? String ?: ""

    @Bindable
    val title: String = sessionDetails?.get("title") as? String ?: ""

    @Bindable
    val fee: String = sessionDetails?.get("fee") as? String ?: ""
}
