/*
 * Wraps a message, which as a CharSequence may carry styled spans, plus optional margin and
 * padding data, as one typed list item.
 */
package ui.viewitems

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class PlainTextViewItem(message: CharSequence,
                        val marginPaddingData: MarginPaddingData?
                        ) : ObservableModel() {
    @Bindable
    val message: CharSequence = message

    override fun typeId(): Int = viewType

    companion object {
        val viewType: Int = javaClass.name.hashCode()
    }
}
