/*
 * Renders payment details as a mixed list: each TypedModel's typeId() becomes the RecyclerView
 * view type, which is the key into a table of ItemDelegate instances that create and bind the
 * holders for header, amount, paid-into and wrapped component rows. replaceItems swaps the whole
 * list at once and redraws everything, so no per-item change animations run.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.viewpaymenthistory.viewitems.ViewItemId
import app.models.TypedModel
import payment.details.PaidIntoAdapter
import payment.details.PaymentHeaderAdapter
import payment.details.PaymentLinesAdapter
import payment.details.WrappedLinesAdapter

class PaymentDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewItems = ArrayList<TypedModel>()

    /**
     * Keys are ViewItemId hash codes, so an item's typeId() must return the same hash for its
     * delegate to be found.
     */
    private var holderFactories = SparseArrayCompat<ItemDelegate>().apply {
        put(ViewItemId.HEADER.hashCode(), PaymentHeaderAdapter())
        put(ViewItemId.PAYMENT_AMOUNT.hashCode(), PaymentLinesAdapter())
        put(ViewItemId.PAID_INTO.hashCode(), PaidIntoAdapter())
        put(ViewItemId.PAYMENT_COMPONENT.hashCode(), WrappedLinesAdapter())
    }

    fun replaceItems(newData: List<TypedModel>) {
        viewItems.clear()
        viewItems.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = viewItems.size

    override fun getItemViewType(position: Int) = viewItems[position].typeId()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holderFactories[getItemViewType(position)]?.bind(holder, viewItems[position])
    }

    /**
     * The !! throws when no delegate is registered for this viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holderFactories[viewType]!!.createViewHolder(parent)
}
