/*
 * Reads a date field's label, value and min and max dates from a map, using empty strings for
 * missing or non-string entries, while onFinishedEditing stays nullable.
 */
package app.model

import androidx.databinding.BaseObservable

class DateFieldViewModel(item: Map<String, Any>?) : BaseObservable() {
    val label = item?.get("label") as? String ?: ""
    val value = item?.get("value") as? String ?: ""
    val minDate = item?.get("minDate") as? String ?: ""
    val maxDate = item?.get("maxDate") as? String ?: ""
    val onFinishedEditing = item?.get("onFinishedEditing") as? String
}
