/*
 * Supplies the receipt screen's observed ids. It adds a global webChatHandoffPayload observer to
 * the receipt ids for "RECEIPT" and decides eligibility through the viewModel using the receipt
 * ID.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.receipt

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.crm.CrmJsonParser
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger

class ReceiptViewObservable(private val viewModel: MiraVikIncomeViewModel, private val context: Context, lifecycleOwner: LifecycleOwner) :
        AbstractReceiptViewObservable(viewModel, context, lifecycleOwner) {

    override fun getObservableIds(): List<String> =
        getReceiptObservableIds("RECEIPT") +
                globalObserve("webChatHandoffPayload") { result ->
                    result?.let {
                        // A null payload is ignored; a present one is wrapped as a result, turned
                        // into a string, and passed to the viewModel's handoff.
                        viewModel.handleWebChatHandoff(context, CrmJsonParser.wrapMapAsResult(result).toString())
                    }
                }

    override suspend fun isTalviTraEligible(): Boolean {
        // A blank receipt ID, empty or whitespace only, returns false without asking the
        // viewModel.
        if (receiptId.isBlank()) {
            DhsLogger.tag(TAG).error("Not checking for click to call eligibility as there is no receipt ID.")
            return false
        }

        return viewModel.checkTalviTra(receiptId)
    }

}
