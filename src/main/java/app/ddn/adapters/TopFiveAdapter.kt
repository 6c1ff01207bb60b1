/*
 * Shows a list of organisations, each wrapped in a SummaryItem that is bound to one row. setData
 * replaces the whole list and redraws every row.
 */
package app.ddn.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ObservableBinding4
import summary.SummaryItem
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.TopFiveOrganisation
import au.gov.welsarix.centrelinkexpressplus.R
import java.util.ArrayList

class TopFiveAdapter : RecyclerView.Adapter<TopFiveAdapter.TopFiveViewHolder>() {


    /**
     * One SummaryItem per TopFiveOrganisation, in the order given to setData.
     */
    private val items = ArrayList<SummaryItem>()

    override fun onBindViewHolder(holder: TopFiveViewHolder, position: Int) {
        holder.binding.setViewModel(items[position])
        // Applies the new view model immediately so the row shows current data before it is drawn.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopFiveViewHolder =
        TopFiveViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.ddn_cell_top_five,
                parent,
                false
            )
        )

    /**
     * A null or empty list leaves zero rows. Nothing here caps the count at five, so every item
     * passed in is shown.
     */
    fun setData(data: List<TopFiveOrganisation>?) {
        items.clear()
        if (data != null && data.isNotEmpty()) {
            for (item in data) {
                items.add(SummaryItem(item))
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size


    inner class TopFiveViewHolder(val binding: ObservableBinding4) : RecyclerView.ViewHolder(binding.root)
}
