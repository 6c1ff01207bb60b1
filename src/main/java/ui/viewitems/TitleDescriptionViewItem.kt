/*
 * Bundles a title, label, description, button model and a colour value as read-only bindable
 * properties for one list item, with public margin and padding data.
 */
package ui.viewitems

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class TitleDescriptionViewItem(
    title: String,
    label: String,
    description: String,
    button: ButtonModel,
    infoColour: Int,
    val marginPaddingData: MarginPaddingData?
) : ObservableModel() {
    @Bindable
    val title: String = title

    @Bindable
    val infoColour: Int = infoColour

    @Bindable
    val description: String = description

    @Bindable
    val label: String = label

    @Bindable
    val button: ButtonModel = button

    override fun typeId(): Int = viewType

    companion object {
        /**
         * Same per-class id scheme as the other items: a hash of the companion's class name.
         */
        val viewType: Int = javaClass.name.hashCode()
    }
}
