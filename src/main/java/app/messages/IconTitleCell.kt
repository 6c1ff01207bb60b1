/*
 * Immutable bindable cell model pairing an icon string with an optional title and optional margin
 * and padding data.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class IconTitleCell(
    @field:Bindable val icon: String,
    @field:Bindable val title: String? = null,
    val marginPaddingData: MarginPaddingData? = null
) : ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        /**
         * Derived from the hash of the companion class name.
         */
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
