package common.mobile.app.childcare.dashboard.shared.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.items.CardListElement
import app.core.common.widget.viewadapters.ItemViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import common.mobile.app.childcare.dashboard.shared.items.ActivityTestItem

/** Makes the activity test card: your hours, your partner's (when there are any); a tap goes to the summary. */
class ActivityTestViewHolderFactory : ItemViewAdapter {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemViewAdapter.Holder(LayoutInflater.from(parent.context).inflate(R.layout.cdb_activity_test_card, parent, false))

    override fun bind(holder: RecyclerView.ViewHolder, item: CardListElement) {
        val summary = (item as ActivityTestItem).summary
        val view = holder.itemView
        val context = view.context
        view.findViewById<TextView>(R.id.cdb_activity_test_you).text = context.getString(R.string.cdb_activity_test_hours, summary.customerHours)
        view.findViewById<TextView>(R.id.cdb_activity_test_partner).apply {
            text = context.getString(R.string.cdb_activity_test_partner_hours, summary.partnerHours)
            visibility = if (summary.partnerHidden) View.GONE else View.VISIBLE
        }
        view.setOnClickListener { summary.onActivityTestClicked() }
    }
}
