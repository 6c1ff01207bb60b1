/*
 * An observable pair of label and value strings for data binding, built directly or from a map's
 * "label" and "value" keys; absent keys give empty strings.
 */
package au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class LabelValue(@Bindable var label: String? = "",
                      @Bindable var value: String? = "") : BaseObservable() {

    @Bindable
    fun isValueEmpty(): Boolean {
        return TextUtils.isEmpty(value)
    }

    companion object {
        fun fromJsList(list: Collection<Map<String, String>?>?): List<LabelValue> {
            // A null or empty collection gives an empty list; a null map inside it still yields a
            // pair of empty strings.
            return if (list.isNullOrEmpty()) emptyList() else list.map {
                LabelValue(it)
            }
        }
    }

    constructor(map: Map<String, String>?) : this(
        map?.get("label") ?: "",
        map?.get("value") ?: ""
    ) {}
}
