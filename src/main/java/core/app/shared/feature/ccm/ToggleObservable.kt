package core.app.shared.feature.ccm

import android.view.View
import androidx.databinding.BaseObservable

/**
 * A yes/no toggle row the script describes with a field map ("label", "value", "hidden", "onTapped"):
 * a change hands the field's action and the new value ("true"/"false") to the listener.
 */
class ToggleObservable(private val listener: (String, String) -> Unit) : BaseObservable() {
    private var field: Map<*, *>? = null

    fun getLabel(): String = field?.get("label")?.toString() ?: ""

    fun isChecked(): Boolean = field?.get("value") == true

    fun getVisibility(): Int = if (field?.get("hidden") == true) View.GONE else View.VISIBLE

    fun update(field: Map<*, *>) {
        this.field = field
        notifyChange()
    }

    fun onToggled(checked: Boolean) {
        val action = field?.get("onTapped") as? String ?: return
        if (checked != isChecked()) {
            listener(action, checked.toString())
        }
    }
}
