/*
 * Holds an optional alert title, message and spacing as a bindable model, and typeId() gives every
 * instance the same id, which is taken from the companion object.
 */
package app.models

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class AlertMessage(
        @field:Bindable val title: String? = null,
        @field:Bindable val message: String? = null,
        val marginPaddingData:MarginPaddingData? = null) : ObservableModel(){
    override fun typeId(): Int =typeId

    companion object {
        // Derived from the companion's class name
        val typeId = javaClass.name.hashCode()
    }
}
