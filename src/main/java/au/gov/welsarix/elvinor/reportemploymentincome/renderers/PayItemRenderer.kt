package au.gov.welsarix.elvinor.reportemploymentincome.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.elvinor.reportemploymentincome.items.PayItem

/** Shows a [PayItem]: the day paid and the adjusted amount. */
class PayItemRenderer : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = rowHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val pay = item as? PayItem ?: return
        bindRow(holder, pay.margin, pay.datePaid, pay.amount)
    }
}
