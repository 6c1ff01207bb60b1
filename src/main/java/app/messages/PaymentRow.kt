/*
 * Bindable row model showing a paid date and an adjusted amount, both null by default, plus
 * optional spacing data; typeId returns the companion-name hash below.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class PaymentRow(@field:Bindable val datePaid: String? = null,
                                @field:Bindable val adjustedAmount: String? = null,
                                val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
