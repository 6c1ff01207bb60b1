/*
 * Collects payment-detail values observed from the script view model into an ordered list of card
 * items and pushes a copy of that list to an attached adapter. Each handler appends one item per
 * non-null value, so the list order follows arrival order. The adapter may be attached before or
 * after values arrive, because its setter replays the items gathered so far.
 */
package au.gov.welsarix.viewpaymenthistory.paymentdetails

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails.PaymentDetailsAdapter as CardListAdapter
import paymenthistory.HeaderViewItem as HeaderItem
import paymenthistory.PaymentInfoViewItem as LabelledListItem
import paymenthistory.PaymentComponentViewItem as PaymentComponentsItem
import app.models.TypedModel as CardListElement
import app.core.common.utils.json.toMapList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PaymentDetailViewObservable(viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {

    private lateinit var title : String
    private lateinit var date: String
    /**
     * Grows only by appending; nothing here removes items, so a value observed twice adds a second
     * item.
     */
    private val items: MutableList<CardListElement> = mutableListOf()

    var adapter : CardListAdapter? = null
        set(value) {
            field = value
            // Replays items gathered before attachment, so values observed early still appear once
            // the fragment sets the adapter.
            if (items.isNotEmpty() && value != null) {
                value.replaceItems(items)
            }
        }

    /**
     * Returns the id from each observe call, one per currentViewModel path, and each observer
     * routes its value to the matching handler below.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("currentViewModel.title") { value: String? -> setTitle(value) },
                viewModel.observe("currentViewModel.date") { value: String? -> addDate(value) },
                viewModel.observe("currentViewModel.total") { value: String? -> setTotal(value) },
                viewModel.observe("currentViewModel.paymentComponents") { paymentComponents: List<Map<String, Any?>>? ->
                    addPaymentComponents(paymentComponents)
                },
                viewModel.observe("currentViewModel.totalPaymentAmounts") { totalPaymentAmounts: List<Map<String, Any?>>? ->
                    addTotalPaymentAmounts(totalPaymentAmounts)
                },
                viewModel.observe("currentViewModel.paidInto") { paidInto: Map<String, Any?>? ->
                    addPaidInto(paidInto)
                }
        )
    }

    fun setTitle(value: String?) {
        value?.let {
            title = it
        }
    }

    fun setTotal(value: String?) {
        // The total is not shown in this view.
    }

    /**
     * A null date adds no header; the title must have been set before a date arrives, or reading
     * the lateinit field throws.
     */
    fun addDate(value:String?) {
        value?.let {
            date = it

            items.add(createHeaderItem())
            showItems()
        }
    }

    fun addPaidInto(paidInto: Map<String, Any?>?) {
        paidInto?.let {
            // A non-null map needs a Boolean "hidden" entry, and when it is true no item is added.
            if (it["hidden"] as Boolean) {
                return
            }

            // Without an "items" entry no item is added; with one, the list is labelled by the
            // map's "label" string.
            val paidIntoDetails = it["items"]?.toMapList()

            if (paidIntoDetails != null) {
                items.add(LabelledListItem(ViewItemId.PAID_INTO.hashCode(), paidIntoDetails, it["label"] as String))
                showItems()
            }
        }

    }

    fun addPaymentComponents(paymentComponents: List<Map<String, Any?>>?) {
        paymentComponents?.let {
            // The whole component list becomes a single item.
            items.add(PaymentComponentsItem(it))
            showItems()
        }

    }

    fun addTotalPaymentAmounts(totalPaymentAmounts: List<Map<String, Any?>>?) {
        totalPaymentAmounts?.let {
            // Same item type as the paid-into list, told apart by the PAYMENT_AMOUNT id hash and
            // given no label.
            items.add(LabelledListItem(ViewItemId.PAYMENT_AMOUNT.hashCode(), it))
            showItems()
        }
    }

    /**
     * Values arrive on the script's thread; the attached adapter is refreshed on the main thread
     * with a copy of the items gathered so far.
     */
    private fun showItems() {
        val shown = items.toList()
        GlobalScope.launch(Dispatchers.Main) { adapter?.replaceItems(shown) }
    }

    fun createHeaderItem(): CardListElement {
        // Reads both lateinit fields, so it throws if either is unset; addDate sets date just
        // before calling this.
        return HeaderItem(title, date)
    }
}
