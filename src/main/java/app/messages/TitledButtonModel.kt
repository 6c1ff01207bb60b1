/*
 * Pairs an optional title with an optional ButtonModel and spacing data. The title and button are
 * bindable, and the class has one shared type id.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class TitledButtonModel(title: String? = null, button: ButtonModel? = null, marginPaddingData: MarginPaddingData? = null): ObservableModel() {
    @Bindable val title = title
    @Bindable val button = button
    val marginPadding = marginPaddingData

    override fun typeId(): Int {
        return classHash
    }

    companion object {
        /**
         * Computed once from the companion's class name.
         */
        val classHash: Int = javaClass.name.hashCode()
    }
}
