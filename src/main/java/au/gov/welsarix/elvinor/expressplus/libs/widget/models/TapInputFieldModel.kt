/*
 * Exposes a tappable input's value for binding and forwards taps to a listener given with the
 * field data, passing the field's onTapped string. onJsChanged keeps the last value itself, so it
 * notifies only when the value's string form changes; a missing value counts as empty.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.text.TextUtils
import androidx.databinding.Bindable

class TapInputFieldModel:ExplanationTextModel() {
    private var tapListener: ((String) -> Unit)? = null
    private var lastValue = ""

    @Bindable
    fun getValue():String = (getFieldJs()?.get("value") ?: "").toString()

    override fun onJsChanged() {
        val oldValue = lastValue
        val newValue = (getFieldJs()?.get("value") ?: "").toString()
        lastValue = newValue

        if (oldValue != newValue) {
            notifyPropertyChanged(539)
        }
    }

    /**
     * Does nothing until the two-argument update has set a listener, or when onTapped is missing,
     * not a string, or empty.
     */
    fun notifyTapped() {
        (getFieldJs()?.get("onTapped") as? String)?.let {
            if (!TextUtils.isEmpty(it))
                tapListener?.invoke(it)
        }
    }

    fun update(onTappedInputFieldJs: Map<String, Any>?, listener: (String) -> Unit) {
        tapListener = listener
        update(onTappedInputFieldJs)
    }
}
