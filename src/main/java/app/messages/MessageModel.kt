/*
 * Holds an optional message string and optional margin/padding data as an observable model that
 * reports one fixed type id per class.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class MessageModel(message: String? = null, marginPaddingData: MarginPaddingData? = null) : ObservableModel() {
    @Bindable val message = message
    val marginPadding = marginPaddingData

    override fun typeId(): Int {
        return classHash
    }

    companion object {
        /**
         * Hash of the companion object's class name, computed once, so every instance returns the
         * same id.
         */
        val classHash: Int = javaClass.name.hashCode()
    }
}
