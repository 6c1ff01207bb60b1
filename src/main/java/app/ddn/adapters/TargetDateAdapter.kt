/*
 * Shows a list of dates and highlights one selected row with a light grey background. The
 * selection starts at the position passed to the constructor and moves when a row is tapped.
 * selectItem redraws only the previous and the new row, and onBindViewHolder paints each row from
 * selectedPosition.
 */
package app.ddn.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DatePresentationBinding
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel
import au.gov.welsarix.centrelinkexpressplus.R

class TargetDateAdapter(
    private val dates: List<DatePresentationModel>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<TargetDateAdapter.TargetDateViewHolder>() {

    override fun onBindViewHolder(holder: TargetDateViewHolder, position: Int) {
        holder.binding.setPresentationModel(dates.get(position))

        // Both branches set a colour because row views are recycled, and a reused view would
        // otherwise keep the grey of an earlier selected row.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.LTGRAY)
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        // The listener captures the position as it was at bind time.
        holder.itemView.setOnClickListener {
            selectItem(position)
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TargetDateViewHolder {
        val binding: DatePresentationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.ddn_cell_target_date,
            parent,
            false
        )
        return TargetDateViewHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * The rebinds run after this method returns, when selectedPosition already holds the new
     * value. For example, with row 2 selected, tapping row 5 rebinds row 2 as transparent and row
     * 5 as grey.
     */
    private fun selectItem(position: Int) {
        notifyItemChanged(this.selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    class TargetDateViewHolder(val binding: DatePresentationBinding) :
        RecyclerView.ViewHolder(binding.root)

}
