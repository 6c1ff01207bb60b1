/*
 * Feeds a list of PortalService rows to a list view and lets the user search them. Each row shows
 * a menu label and the service label. setServices replaces the list, sorts it, clears the saved
 * full list and posts a refresh on the main thread. The Filter saves the current list the first
 * time it runs, matches each query against that saved copy, and publishResults swaps the shown
 * list for the result. An empty or null query brings back the whole saved list.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.portalservices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ServicesAdapter(context: Context, services: ArrayList<PortalService>) :
        ArrayAdapter<PortalService>(context, R.layout.bm_item_portal_menu, services) {

    /**
     * getCount, getItem and getView read this field, not the superclass list; publishResults swaps
     * it for the filter result.
     */
    private var services: MutableList<PortalService> = services
    /**
     * Full list captured on the first filter pass after each setServices; later searches run
     * against this copy.
     */
    private var filteredServices: List<PortalService>? = null

    /**
     * Sorting uses PortalService's natural order. Setting filteredServices to null makes the next
     * search save a fresh copy of the new list instead of the old one.
     */
    fun setServices(services: List<PortalService>) {
        Logger.tag("ServicesAdapter").log("setServices: %d", services.size)
        this.services.clear()
        this.services.addAll(services)
        this.services.sort()
        filteredServices = null
        // The change notice is posted to the main dispatcher, so it runs on the UI thread
        // whichever thread calls setServices.
        GlobalScope.launch(Dispatchers.Main) {
            notifyDataSetChanged()
        }
    }
    override fun getCount(): Int {
        return this.services.size
    }

    override fun getItem(position: Int): PortalService? {
        // position must lie in 0 until getCount(). It indexes the list now shown, which may be a
        // filter result.
        return this.services[position]
    }

    private val layoutResId = R.layout.bm_item_portal_menu

    private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * A new row is inflated only when no convertView is given. Its holder is kept in the row's
     * tag, so a reused row skips the findViewById lookups.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolderReference: PortalMenuViewHolder
        val rowView: View
        val service = services[position]
        if (convertView == null) {
            rowView = inflater.inflate(layoutResId, parent, false)
            viewHolderReference = PortalMenuViewHolder()
            viewHolderReference.icon = rowView.findViewById(R.id.icon)
            viewHolderReference.title = rowView.findViewById(R.id.title)

            rowView.tag = viewHolderReference
        } else {
            rowView = convertView
            viewHolderReference = convertView.tag as PortalMenuViewHolder
        }
        // The service is stored under its own tag key, so the row carries it next to the holder,
        // which uses the plain tag.
        rowView.setTag(R.id.`object`, service)
        viewHolderReference.icon?.text = service.getMoreMenuLabel(context)
        viewHolderReference.title?.text = service.label
        return rowView
    }

    // This is the filter to search the More menu by the service text and its search keys
    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraintParam: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                val suggestions = arrayListOf<PortalService>()
                // The copy is made once per setServices, and later queries filter this copy. For
                // example, with services A, B and C, the query "a" shows only A, and clearing the
                // query brings back all three.
                if (filteredServices == null)
                    filteredServices = ArrayList(services)

                // A service matches when its toString, or any of its search tags, contains the
                // query as a substring, ignoring case.
                if (constraintParam != null && constraintParam.isNotEmpty()) {
                    filteredServices?.let { allServices ->
                        for (service in allServices) {
                            if (service.toString().contains(constraintParam, true)
                                || matchesSearchKey(service, constraintParam)
                            ) {
                                suggestions.add(service)
                            }
                        }
                    }
                    filterResults.count = suggestions.size
                    filterResults.values = suggestions
                } else {
                    // With no query, the saved copy itself becomes the result, and its size is the
                    // count.
                    filterResults.count = filteredServices?.count() ?: 0
                    filterResults.values = filteredServices
                }

                return filterResults
            }

            /**
             * Returns true at the first tag that contains the query, ignoring case. Returns false
             * when there are no tags.
             */
            private fun matchesSearchKey(portalService: PortalService, constraintParam: CharSequence) : Boolean {
                portalService.servicesEnum.moreMenuData.searchTags.forEach { searchKey ->
                    if (searchKey.contains(constraintParam, true)) {
                        return true
                    }
                }
                return false
            }

            override fun publishResults(
                constraint: CharSequence,
                filterResults: FilterResults
            ) {
                // A null value, or one that is not a mutable list, leaves an empty list, so the
                // view shows no rows instead of throwing.
                services = filterResults.values as? MutableList<PortalService> ?: mutableListOf()
                notifyDataSetChanged()
            }
        }
    }

    companion object
}
