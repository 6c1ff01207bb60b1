package au.gov.welsarix.elvinor.reportemploymentincome.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.reportemploymentincome.items.BackpayItem

/** Shows a [BackpayItem]: the day paid, the period and the adjusted amount. */
class BackpayItemRenderer : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val backpay = item as? BackpayItem ?: return
        bindRow(holder, backpay.margin, backpay.datePaid, backpay.period, backpay.amount)
    }
}
