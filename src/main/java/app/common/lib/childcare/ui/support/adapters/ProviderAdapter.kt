package app.common.lib.childcare.ui.support.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ProviderItemViewObservable

/**
 * The providers of last week's subsidy breakdown, one row each: the provider, its fee and the
 * subsidy paid.
 */
class ProviderAdapter : RecyclerView.Adapter<ProviderAdapter.ProviderHolder>() {

    private val items = mutableListOf<ProviderItemViewObservable>()

    class ProviderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val provider: TextView = view.findViewById(R.id.cdb_provider_name)
        val fee: TextView = view.findViewById(R.id.cdb_provider_fee)
        val subsidy: TextView = view.findViewById(R.id.cdb_provider_subsidy)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProviderHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.cdb_list_item_provider, parent, false)
    )

    override fun onBindViewHolder(holder: ProviderHolder, position: Int) {
        val item = items[position]
        holder.provider.text = item.provider
        holder.fee.text = item.fee
        holder.subsidy.text = item.subsidy
    }

    override fun getItemCount(): Int = items.size

    /** Replaces the rows with the script's providers. */
    fun submitItems(data: List<ProviderItemViewObservable>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
