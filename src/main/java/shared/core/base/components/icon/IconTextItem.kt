package shared.core.base.components.icon

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable

/** A text shown beside an icon; the script fills the text, the screen may change the icon. */
class IconTextItem(private var iconValue: String) : DhsLabelObservable() {
    @Bindable
    fun getIcon(): String = iconValue

    fun setIcon(value: String) {
        iconValue = value
        notifyChange()
    }
}
