package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.content.Context
import androidx.databinding.Bindable

/**
 * Model of a date field bound to one script field map: shows its "value" and hands the date the
 * user picks to the field's "onChanged" script method.
 */
open class DatePickerModel() : ExplanationTextModel() {

    /** The context its callers hand it is not needed. */
    constructor(@Suppress("UNUSED_PARAMETER") context: Context?) : this()

    private var changeListener: ((String, String) -> Unit)? = null

    @Bindable
    fun getValue(): String = getFieldJs()?.get("value")?.toString() ?: ""

    fun bind(datePickerJs: Map<String, Any?>?, listener: (String, String) -> Unit) {
        changeListener = listener
        update(datePickerJs)
    }

    fun selectDate(date: String) {
        (getFieldJs()?.get("onChanged") as? String)?.let { changeListener?.invoke(it, date) }
    }

    /** Clears the date: hands the script an empty one. */
    fun clear() = selectDate("")
}
