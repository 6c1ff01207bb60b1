/*
 * Observable tile holding one label and optional margins; the label is a val, so it never changes
 * after construction.
 */
package app.models

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class LabelTileModel(
    @Bindable
    val label: String,
    val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {

    companion object {
        val typeHash = javaClass.name.hashCode()
    }

    override fun typeId() = typeHash
}
