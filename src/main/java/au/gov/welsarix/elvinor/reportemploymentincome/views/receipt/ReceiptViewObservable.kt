/*
 * Supplies the receipt screen's observable ids: those inherited for the "RECEIPT" key, plus one
 * global observer of "webChatHandoffPayload".
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.receipt

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import org.json.JSONObject

class ReceiptViewObservable(private val viewModel: MiraVikIncomeViewModel, context: Context, lifecycleOwner: LifecycleOwner): AbstractReceiptViewObservable(viewModel, context, lifecycleOwner) {

    override fun getObservableIds(): List<String> {
        // List concatenation keeps the receipt ids first and the hand-off id last.
        return getReceiptObservable("RECEIPT") +
            globalObserve<Map<String, Any?>?>("webChatHandoffPayload", callback = {
                if (it != null) {
                    // A null payload is ignored; otherwise the map becomes a JSON string for the
                    // click-to-chat eligibility check.
                    viewModel.customerIsEligibleForClickToChat(context, JSONObject(it).toString())
                }
            })
    }
}
