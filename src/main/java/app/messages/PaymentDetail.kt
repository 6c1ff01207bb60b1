/*
 * Bindable model for one payment's paid date, pay period and adjusted amount; only visible is
 * mutable, defaulting to false, and every other value defaults to null.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class PaymentDetail(@field:Bindable val datePaid: String? = null,
                                   @field:Bindable val payPeriod: String? = null,
                                   @field:Bindable val adjustedAmount: String? = null,
                                   @field:Bindable var visible: Boolean = false,
                                   val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {
    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        /**
         * Hash of this companion's class name string, read by typeId.
         */
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
