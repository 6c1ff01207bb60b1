/*
 * Shows a list of suburbs in a RecyclerView. Each Suburb is wrapped in a SuburbMarker and bound
 * through data binding. setSuburbs builds the wrapped list on the calling thread and swaps it into
 * the backing list on the main dispatcher. getItemCount and onBindViewHolder then read that list.
 * A tap on a row is passed to the locator's onSuburbClicked.
 */
package au.gov.welsarix.elvinor.locator.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.locator.viewobservables.LocatorViewObservable
import app.core.common.features.locator.LayoutIds
import app.core.common.features.locator.databinding.SuburbBinding
import app.core.common.features.locator.models.SuburbMarker
import app.session.Suburb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SuburbsAdapter(private val locator: LocatorViewObservable) :
    RecyclerView.Adapter<SuburbsAdapter.SuburbsViewHolder>() {
    private val suburbs = arrayListOf<SuburbMarker>()
    override fun onBindViewHolder(suburbsViewHolder: SuburbsViewHolder, position: Int) {
        suburbsViewHolder.binding.setSuburb(suburbs[position])
        suburbsViewHolder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuburbsViewHolder {
        val binding = DataBindingUtil.inflate<SuburbBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.suburbs,
            parent,
            false
        )
        return SuburbsViewHolder(binding)
    }

    /**
     * Null and empty input both end with an empty list, which clears the suburbs currently shown.
     * The isNotEmpty check only skips the loop. The suburbs keep their iteration order and are not
     * sorted.
     */
    fun setSuburbs(newSuburbs: Collection<Suburb>?) {
        val incoming = arrayListOf<SuburbMarker>()
        newSuburbs?.let { newSuburbs ->
            if (newSuburbs.isNotEmpty()) {
                newSuburbs.forEach { suburb ->
                    incoming.add(SuburbMarker(suburb))
                }
            }
        }
        // Big assumptions here! Its important to call notifyDataSetChanged on the UiThread
        GlobalScope.launch(Dispatchers.Main) {
            // Clearing, refilling and notifying in one main-thread block keeps the list size in
            // step with what RecyclerView was last told.
            suburbs.clear()
            suburbs.addAll(incoming)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return suburbs.size
    }


    /**
     * This is an inner class so the click handler can reach the adapter's locator.
     */
    inner class SuburbsViewHolder(val binding: SuburbBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The whole row is clickable, and the view holder itself acts as the listener.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The clicked view is passed on, not the adapter position.
            locator.onSuburbClicked(v)
        }
    }
}
