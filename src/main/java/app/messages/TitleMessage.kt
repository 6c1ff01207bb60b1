/*
 * Bindable model holding an optional title and message, an optional callback and optional spacing
 * data; every constructor value defaults to null, and typeId returns a fixed class-name hash.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class TitleMessage(
    @field:Bindable val title: String? = null,
    @field:Bindable val message: String? = null,
    private val listener: ((String) -> Unit)? = null,
    val marginPaddingData: MarginPaddingData? = null
) : ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
