/*
 * Wraps a label and value pair for data binding, built either directly or from a script-side
 * string map.
 */
package au.gov.welsarix.activitytest.viewmodels

import android.text.TextUtils

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class LabelValue(@Bindable var label: String? = "",
                      @Bindable var value: String? = "") : BaseObservable() {

    /**
     * A null map or a missing key yields empty strings.
     */
    constructor(map: Map<String, String>?) : this(map?.get("label") ?: "", map?.get("value") ?: "")

    companion object {
        // Null or empty input gives an empty list.
        fun fromJsList(list: Collection<Map<String, String>>?): List<LabelValue> =
            if (list.isNullOrEmpty()) listOf()
            else list.map { LabelValue(it) }
    }

    @get:Bindable
    val isValueEmpty: Boolean
        get() = TextUtils.isEmpty(value)

}
