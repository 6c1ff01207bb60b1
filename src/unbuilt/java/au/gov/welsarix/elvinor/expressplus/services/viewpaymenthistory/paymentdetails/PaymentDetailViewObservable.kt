/*
 * Turns a payment-detail view model from the JS engine into a list of typed rows for a recycler
 * adapter. When the observed map of six view-model paths changes, the callback rebuilds the row
 * list from scratch. It sets title and total, then appends header, component, amount and paid-into
 * rows in that order for whichever keys are present. It then hands the list to the adapter on the
 * main dispatcher. Because the header row reads title, title must be known before a date arrives.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.viewitems.ViewItemId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.mapping.SafeCasts
import app.models.TypedModel
import paymenthistory.HeaderViewItem
import paymenthistory.PaymentComponentViewItem
import paymenthistory.PaymentInfoViewItem

class PaymentDetailViewObservable(
    viewModel: JsEngineViewModel,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(viewModel) {

    lateinit var title: String
        private set

    lateinit var date: String
        private set

    lateinit var total: String
        private set

    private var items: MutableList<TypedModel> = ArrayList()

    /**
     * Adapter that receives each rebuilt row list; it is public so callers can attach it to a list
     * view.
     */
    val holder = PaymentDetailsAdapter()

    override val observableIds: List<String>
        get() = listOf(
            observeMap(
                hashMapOf(
                    "title" to "currentViewModel.title",
                    "date" to "currentViewModel.date",
                    "total" to "currentViewModel.total",
                    "paymentComponents" to "currentViewModel.paymentComponents",
                    "totalPaymentAmounts" to "currentViewModel.totalPaymentAmounts",
                    "paidInto" to "currentViewModel.paidInto"
                )
            ) { map ->
                map?.apply {
                    // Starts a new list on every update instead of clearing the old one, so the
                    // list last passed to the adapter is not changed by this rebuild.
                    items = ArrayList()
                    callIfNotNull(map["title"] as? String) {
                        title = it
                    }
                    callIfNotNull(map["date"] as? String) {
                        addDateItem(it)
                    }
                    callIfNotNull(map["total"] as? String) {
                        total = it
                    }
                    callIfNotNull(map["paymentComponents"]?.let { SafeCasts.asMapList(it) }) {
                        addComponentsItem(it)
                    }
                    callIfNotNull(map["totalPaymentAmounts"]?.let { SafeCasts.asMapList(it) }) {
                        addTotalAmountsItem(it)
                    }
                    callIfNotNull(map["paidInto"]?.let { SafeCasts.asMutableMap(it) }) {
                        addPaidIntoItem(it)
                    }
                    //set into recyclerview
                    coroutineScope.launch(mainDispatcher) {
                        // Reads the items field when the coroutine runs, so if a later update has
                        // already reassigned it, the newer list is passed.
                        holder.replaceItems(items)
                    }
                }
            })

    private fun buildViewItem(): TypedModel {
        return HeaderViewItem(title, date)
    }

    private fun addDateItem(it: String) {
        // The date is stored before the header is built, since the header takes both title and
        // date; a map without a date gets no header row.
        this.date = it
        items.add(buildViewItem())
    }

    private fun addPaidIntoItem(paidInto: Map<String, Any?>?) {
        paidInto?.apply {
            // The hidden flag must be present and Boolean, and the label must be a String, or the
            // casts throw.
            val hidden = paidInto[MODEL_HIDDEN] as Boolean
            if (!hidden){
                val paidIntoItems = paidInto[MODEL_ITEMS]?.let { SafeCasts.asMapList(it) }
                paidIntoItems?.let {
                    // This row is keyed by the hash of the PAID_INTO id and carries a label.
                    items.add(PaymentInfoViewItem(ViewItemId.PAID_INTO.hashCode(), it,
                        paidInto[MODEL_LABEL] as String
                    ))
                }
            }
        }
    }

    private fun addComponentsItem(it: List<Map<String, Any?>>?) {
        it?.let {
            items.add(PaymentComponentViewItem(it))
        }
    }

    private fun addTotalAmountsItem(it: List<Map<String, Any?>>?) {
        it?.let {
            // The amounts row uses the hash of PAYMENT_AMOUNT as its id and carries no label.
            items.add(PaymentInfoViewItem(ViewItemId.PAYMENT_AMOUNT.hashCode(), it))
        }
    }

    companion object {
        private const val MODEL_ITEMS = "items"
        private const val MODEL_LABEL = "label"
        private const val MODEL_HIDDEN = "hidden"
    }
}
