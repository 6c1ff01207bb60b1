package shared.app.core.childcare.attendance.support.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SessionItemViewModel

/**
 * The sessions of the week shown on the attendance details screen, one row a day, followed by the
 * button that disputes them (while the script shows it).
 */
class SessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SessionItemViewModel> = emptyList()
    private var dispute: ButtonModel? = null

    class SessionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val day: TextView = view.findViewById(R.id.att_session_day)
        val session: TextView = view.findViewById(R.id.att_session_times)
        val fees: TextView = view.findViewById(R.id.att_session_fees)
    }

    class FooterHolder(val button: Button) : RecyclerView.ViewHolder(button)

    fun setItems(items: List<SessionItemViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setDispute(dispute: ButtonModel) {
        this.dispute = dispute
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            SessionHolder(inflater.inflate(R.layout.att_list_item_session, parent, false))
        } else {
            FooterHolder(inflater.inflate(R.layout.att_list_item_session_footer, parent, false) as Button)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SessionHolder) {
            val item = items[position]
            holder.day.text = "${item.day} ${item.date}"
            holder.session.text = "${item.session}\n${item.attendance}\n${item.hours}"
            holder.fees.text = item.fees
        } else if (holder is FooterHolder) {
            val button = dispute
            holder.button.text = button?.getLabel() ?: ""
            holder.button.visibility = if (button == null || button.isHidden()) View.GONE else View.VISIBLE
            holder.button.setOnClickListener { button?.onClick() }
        }
    }
}
