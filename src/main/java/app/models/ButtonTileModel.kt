/*
 * Observable tile pairing a fixed title with a button model, optional margins and a colour-strip
 * flag.
 */
package app.models

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

/**
 * The class is open, so subclasses inherit this typeId unless they override it, and then share the
 * same id.
 */
open class ButtonTileModel(
    title: String,
    @Bindable private val button: ButtonModel,
    val marginPaddingData: MarginPaddingData? = null,
    val colourStripVisible: Boolean = true) : ObservableModel() {

    companion object {
        val typeHash = javaClass.name.hashCode()
    }
    override fun typeId() = typeHash

    @Bindable
    val title: String = title

    fun getButton() = button
}
