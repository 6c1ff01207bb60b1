package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel

/**
 * Date spinner bound to one script field map: the chosen entry's index goes to the field's
 * "onChanged" script method.
 */
open class DateSelectObservable : ExplanationTextModel() {
    private var changeListener: ((String, Int) -> Unit)? = null

    fun bind(spinnerJs: Map<String, Any?>?, listener: (String, Int) -> Unit) {
        changeListener = listener
        update(spinnerJs)
    }

    fun selectIndex(index: Int) {
        (getFieldJs()?.get("onChanged") as? String)?.let { changeListener?.invoke(it, index) }
    }
}
