/*
 * Backs an icon button's data binding with values read from a JS field map. The getters read the
 * current map on each call, so nothing is cached. update swaps in the new map, compares value,
 * label and hidden as strings against the old map, and notifies a binding id only for the entries
 * that changed. A change in hidden notifies two ids.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

open class IconButtonModel(colour: Int = 0, @field:Bindable val icon: String = "") : BaseObservable() {
    @Bindable
    fun getIconVisibility(): Int = if (icon.isNotEmpty()) View.VISIBLE else View.GONE

    @Bindable
    fun getHiddenVisibility(): Int = if (isHidden()) View.GONE else View.VISIBLE

    @Bindable
    fun isHidden(): Boolean = fieldJs?.get("hidden") as? Boolean ?: false

    @field:Bindable
    var colour: Int = colour
        set(value) {
            field = value
            notifyPropertyChanged(97)
        }

    @Bindable
    fun getLabel(): String = fieldJs?.get("label")?.toString() ?: ""

    @Bindable
    fun getValue(): String = fieldJs?.get("value")?.toString() ?: ""

    private var fieldJs: Map<String, Any>? = null

    fun update(buttonFieldJs: Map<String, Any>?) {
        val oldValue = fieldJs?.get("value")?.toString() ?: ""
        val oldLabel = fieldJs?.get("label")?.toString() ?: ""
        // A missing hidden key yields false, while a present one yields its string form. So a
        // change from absent to "false" still counts as a change and sends both notifications.
        val oldHidden = fieldJs?.get("hidden")?.toString() ?: false
        fieldJs = buttonFieldJs
        val newValue = buttonFieldJs?.get("value")?.toString() ?: ""
        val newLabel = buttonFieldJs?.get("label")?.toString() ?: ""
        val newHidden = buttonFieldJs?.get("hidden")?.toString() ?: false

        if (oldValue != newValue) {
            notifyPropertyChanged(539)
        }

        if (oldLabel != newLabel) {
            notifyPropertyChanged(270)
        }

        if (oldHidden != newHidden) {
            notifyPropertyChanged(223)
            notifyPropertyChanged(545)
        }
    }
}
