package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.databinding.Bindable

/**
 * A yes/no question answered with a radio group: the script gives its label, value, hidden flag
 * and the action ("onChanged") that receives a new answer.
 */
open class BooleanRadioModel : ExplanationTextModel() {

    private var changeListener: ((String, String) -> Unit)? = null

    @Bindable
    fun getValue(): String = getFieldJs()?.get("value")?.toString() ?: ""

    /** The answer the user picked; an answer equal to the script's value is not sent again. */
    fun setValue(value: String) {
        if (value == getValue()) return
        (getFieldJs()?.get("onChanged") as? String)?.let { changeListener?.invoke(it, value) }
    }

    fun update(radioJs: Map<String, Any?>?, listener: (String, String) -> Unit) {
        changeListener = listener
        update(radioJs)
    }
}
