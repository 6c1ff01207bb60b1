/*
 * Holds a bindable label/value pair read from a JS map, plus a helper that converts a list of such
 * maps; the value counts as visible only when it is non-empty.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.text.TextUtils

data class ActLabelValue(
        @Bindable var label: String? = "",
        @Bindable var value: String? = ""
) : BaseObservable() {

    companion object {
        fun fromJsList(list: Collection<Map<String, String>>?): List<ActLabelValue> =
                if (list.isNullOrEmpty())
                    /**
                     * A null or empty collection gives an empty list.
                     */
                    emptyList()
                else
                    list!!.map { ActLabelValue(it) }
    }

    /**
     * A null map or missing keys give empty strings.
     */
    constructor(map: Map<String, String>?) : this(
            map?.get("label") ?: "",
            map?.get("value") ?: "")

    @get:Bindable val isValueVisible: Boolean get() = !TextUtils.isEmpty(value)
}
