/*
 * Backs the payment list with a single delegate, so every item must report the PAYMENT view type.
 * replaceItems copies the given list into the adapter's own list and then redraws fully, so later
 * changes to the caller's list have no effect until the next call.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId
import app.models.TypedModel
import payment.details.PaymentsAdapter

class PaymentListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var viewItems = ArrayList<TypedModel>()

    private var holderFactories = SparseArrayCompat<ItemDelegate>().apply {
        // Only PAYMENT is registered; any other typeId() makes onCreateViewHolder throw on the !!.
        put(ViewItemId.PAYMENT.hashCode(), PaymentsAdapter())
    }

    fun replaceItems(data: List<TypedModel>) {
        viewItems.clear()
        viewItems.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = viewItems.size

    override fun getItemViewType(position: Int) = viewItems[position].typeId()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holderFactories[getItemViewType(position)]?.bind(holder, viewItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactories[viewType]!!.createViewHolder(parent)
}
