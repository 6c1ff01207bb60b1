package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel

/**
 * Radio group bound to one script field map: the chosen option's index goes to the field's
 * "onChanged" script method.
 */
open class RadioObservable : ExplanationTextModel() {
    private var changeListener: ((String, Int) -> Unit)? = null

    fun bind(radioJs: Map<String, Any?>?, listener: (String, Int) -> Unit) {
        changeListener = listener
        update(radioJs)
    }

    fun setSelectedIndex(index: Int) {
        (getFieldJs()?.get("onChanged") as? String)?.let { changeListener?.invoke(it, index) }
    }
}
