/*
 * Holds an optional title and message, both bindable, plus optional spacing data, and reports one
 * type id shared by every instance of this class.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class TitledMessageDataModel(title: String? = null, message: String? = null, marginPaddingData: MarginPaddingData? = null): ObservableModel() {
    @Bindable val title = title
    @Bindable val message = message
    val marginPadding = marginPaddingData

    override fun typeId(): Int {
        return classHash
    }

    companion object {
        val classHash: Int = javaClass.name.hashCode()
    }
}
