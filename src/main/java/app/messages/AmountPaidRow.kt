/*
 * Bindable row model carrying an amount paid and its date, with spacing data and a callback that
 * notifyListener fires.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class AmountPaidRow(@field:Bindable val amountPaid: String,
                                   @field:Bindable val paidForDate: String,
                                   val marginPaddingData: MarginPaddingData?,
                                   private val listener: (String) -> Unit) : ObservableModel() {
    override fun typeId(): Int {
        return TYPE_ID
    }

    fun notifyListener() {
        listener("")
    }
    companion object {
        /**
         * Hash of the companion object's class name, returned by typeId.
         */
        val TYPE_ID = this.javaClass.name.hashCode()
    }

}
