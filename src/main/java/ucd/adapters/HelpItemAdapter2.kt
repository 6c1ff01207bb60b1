/*
 * Shows help topics in a RecyclerView and lets a text query narrow them. The companion parses a
 * JSON object into help items and contexts, optionally keeps only the topics of one context, sorts
 * the items and builds the adapter with a full list and a separate displayed copy. The Filter from
 * createFilter matches the query against the full list and reports to an optional listener whether
 * anything matched. It then replaces the displayed list's contents and refreshes every row.
 */
package ucd.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpContextModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

/**
 * allItems is the fixed source that every query searches. filteredList is what the rows show, and
 * it is cleared and refilled on each published result, so the two must be different list objects.
 */
class HelpItemAdapter2(
    val filteredList: MutableList<HelpItemViewModel>,
    val allItems: List<HelpItemViewModel>
) : RecyclerView.Adapter<HelpItemAdapter2.HelpItemViewHolder>() {
    /**
     * Receives true when a filter pass found at least one item and false otherwise; it stays null
     * until setOnFilterResultListener is called.
     */
    private var resultListener: ((Boolean) -> Unit)? = null

    /**
     * Each call returns a new Filter; all of them read allItems and write into filteredList.
     */
    fun createFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null or empty query is not treated as a search: it restores all items.
                if (constraint != null && constraint.isNotEmpty()) {
                    val searchTerms = constraint.toString().lowercase(Locale.getDefault())
                    val filtered = mutableListOf<HelpItemViewModel>()
                    allItems.forEach {
                        // Only the query is lowercased, and each stored term is compared as it is.
                        // One term containing the query is enough; e.g. query "Pay" becomes "pay"
                        // and matches an item whose terms include "payment".
                        if (it.searchTerms.any { term -> term.contains(searchTerms) }) {
                            filtered.add(it)
                        }
                    }
                    results.values = filtered
                    results.count = filtered.size
                    // performFiltering runs on the Filter's worker thread, so the listener is
                    // called there, before publishResults has changed the displayed list.
                    resultListener?.invoke(filtered.isNotEmpty())
                } else {
                    results.values = allItems
                    results.count = allItems.size
                    resultListener?.invoke(allItems.isNotEmpty())
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // Clearing first and then copying in the result is why allItems must not be this
                // same list.
                filteredList.clear()
                (filterResults.values as? Collection<HelpItemViewModel>)?.let { filteredList.addAll(it) }
                // Every row is rebound, since no finer change set is worked out.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnFilterResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: HelpItemViewHolder, position: Int) {
        // 307 is the generated data binding variable id for the bound item
        holder.viewDataBinding.setVariable(307, filteredList[position])
    }

    /**
     * The view type is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): HelpItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val id = R.layout.ucd_help_item
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
        return HelpItemViewHolder(binding)
    }

    inner class HelpItemViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

    }

    companion object {
        @Throws(JSONException::class)
        fun loadHelpItems(jsonObject: JSONObject): MutableList<HelpItemViewModel> {
            // A missing "topics" key yields an empty list rather than an error, and the count of 0
            // is still logged. A "topics" value that is not an object makes getJSONObject throw
            // JSONException.
            val items = if (jsonObject.has("topics")) {
                val topicsObject = jsonObject.getJSONObject("topics")
                HelpItemViewModel.listFromJson(topicsObject).toMutableList()
            } else {
                mutableListOf()
            }

            Logger.tag("HelpItemAdapter").log(
                "${items.size} help items imported from json asset."
            )
            return items
        }

        @Throws(JSONException::class)
        fun loadHelpContexts(jsonObject: JSONObject): MutableList<HelpContextModel> {
            // Follows the same rule as loadHelpItems, keyed on "contexts".
            val contexts = if (jsonObject.has("contexts")) {
                val contextsObject = jsonObject.getJSONObject("contexts")
                HelpContextModel.parseContexts(contextsObject)
            } else {
                mutableListOf()
            }

            Logger.tag("HelpItemAdapter").log(
                "${contexts.size} help contexts imported from json asset."
            )
            return contexts
        }

        fun createFromJson(json: String, enabledTag: String): HelpItemAdapter2 {
            var rawItems = mutableListOf<HelpItemViewModel>()
            var contexts = mutableListOf<HelpContextModel>()

            // A parse failure is printed and leaves both lists empty, so the result is an adapter
            // with no items rather than an exception.
            try {
                val jsonObject = JSONObject(json)

                rawItems = loadHelpItems(jsonObject)
                contexts = loadHelpContexts(jsonObject)
            } catch (ex: IOException) {
                ex.printStackTrace()
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            // An empty tag skips context filtering and keeps every parsed item.
            val isEnabled = enabledTag.isNotEmpty()

            // If a context tag is provided, keep only the items listed for the matching
            // context and mark them expanded; without an expanded matching context no items remain.
            if (isEnabled) {
                // The first context whose id contains the tag, ignoring case, wins; e.g. tag
                // "caring" would match an id "updateCaringDetails".
                val currentContext =
                    contexts.firstOrNull { it.id.contains(enabledTag, ignoreCase = true) }
                if (currentContext?.hasHelpTopics() == true) {
                    rawItems = rawItems.filter {
                        currentContext.helpTopicIds.contains(it.id)
                    }
                        .map {
                            it.expanded = true
                            it
                        }
                        .toMutableList()
                } else {
                    rawItems = mutableListOf<HelpItemViewModel>()
                }
            }

            // Sorts in place by the items' natural order, after any context filtering.
            rawItems.sort()
            // Passes a copy as the displayed list and the sorted list itself as allItems.
            return HelpItemAdapter2(rawItems.toMutableList(), rawItems)
        }
    }
}
