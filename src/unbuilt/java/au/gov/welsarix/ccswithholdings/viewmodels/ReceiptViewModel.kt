/*
 * Holds receipt fields that the JavaScript bridge feeds in, for a bound layout. Each of the four
 * @JsBinding setters launches a coroutine with b.a(). That coroutine copies the incoming value
 * into its matching @Bindable property and then notifies only that property, so each field updates
 * on its own.
 */
package au.gov.welsarix.ccswithholdings.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccswithholdings.BR
import au.gov.welsarix.jscore.binding.JsBinding
import kotlinx.coroutines.experimental.a.b
import kotlinx.coroutines.experimental.launch

class ReceiptViewModel(private val context: Context) : BaseObservable() {
    @get:Bindable
    var success: Boolean = false

    @get:Bindable
    var heading: String = ""
    @get:Bindable
    var number: String = ""
    @get:Bindable
    var timestamp: String = ""

    /**
     * success stays false until the script pushes receipt.isSuccessful.
     */
    @JsBinding("dhs-ccs-withholdings", "receipt.isSuccessful")
    var jsSuccessful: Boolean = false
        set(value) {
            launch(b.a()) {
                success = value
                // The assignment comes before the notification, so observers read the new value.
                notifyPropertyChanged(BR.success)
            }
        }


    @JsBinding("dhs-ccs-withholdings", "receipt.heading")
    var jsHeading: String = ""
        set(value) {
            launch(b.a()) {
                heading = value
                notifyPropertyChanged(BR.heading)
            }
        }

    @JsBinding("dhs-ccs-withholdings", "receipt.number")
    var jsNumber: String = ""
        set(value) {
            launch(b.a()) {
                number = value
                notifyPropertyChanged(BR.number)
            }
        }

    @JsBinding("dhs-ccs-withholdings", "receipt.timestamp")
    var jsTimestamp: String = ""
        set(value) {
            launch(b.a()) {
                timestamp = value
                notifyPropertyChanged(BR.timestamp)
            }
        }
}
