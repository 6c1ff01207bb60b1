/*
 * Bindable model for a selectable date entry; every field starts null and can be reassigned after
 * construction.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel

class DateSelection: ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }
    @field:Bindable
    var date: String? = null
    @field:Bindable
    var dateText: String? = null
    @field:Bindable
    var amountText: String? = null
    @field:Bindable
    var selected: Boolean? = null

    companion object {
        /**
         * Taken from the hash of the companion's class name.
         */
        val TYPE_ID = this.javaClass.name.hashCode()
    }

}
