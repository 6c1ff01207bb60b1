package app.core.lib.feature.payment.items

import android.content.Context
import au.gov.welsarix.elvinor.myo.MyoViewModel

/** A payment option of the make a payment screen; choosing it hands its id to the script's [onChanged]. */
class PaymentOptionItem(val option: Map<String, Any?>, private val onChanged: String, val context: Context, private val myoViewModel: MyoViewModel) {

    val label: String get() = option["label"]?.toString() ?: ""

    val selected: Boolean get() = option["selected"] == true

    fun select() {
        myoViewModel.callStringMethod(onChanged, option["id"]?.toString() ?: return)
    }
}
