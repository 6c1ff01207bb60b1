/*
 * Data holder for a coloured label and value with an icon flag; no property is marked bindable,
 * and equality compares all five fields.
 */
package ui.viewitems

import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

data class UcdTextMessageViewItem(
        val colour: Int,
        val label: String,
        val value: String,
        val iconVisible: Boolean,
        val marginPaddingData: MarginPaddingData?
) : ObservableModel() {
    override fun typeId(): Int = viewType

    companion object {
        val viewType: Int = javaClass.name.hashCode()
    }

}
