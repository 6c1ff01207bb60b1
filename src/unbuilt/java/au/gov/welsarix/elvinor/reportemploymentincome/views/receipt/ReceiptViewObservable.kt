package au.gov.welsarix.elvinor.reportemploymentincome.views.receipt

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import core.app.base.module.util.json.convert.JsonUtils

class ReceiptViewObservable(private val viewModel: MiraVikIncomeViewModel, private val context: Context, lifecycleOwner: LifecycleOwner): AbstractReceiptViewObservable(viewModel, context, lifecycleOwner) {

    override fun getObservedPropertyNames(): List<String> {
        // The receipt property ids and the chat handoff observer are returned as one list.
        return getReceiptObservableIds("RECEIPT") +
            globalObserve("webChatHandoffPayload", action = {
                if (it != null) {
                    viewModel.checkClickToChatEligibility(context, JsonUtils.toJson(it).toString())
                }
            })
    }
}
