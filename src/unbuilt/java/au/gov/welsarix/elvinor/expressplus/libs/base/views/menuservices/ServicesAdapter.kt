/*
 * Lists MenuService rows in a menu and filters them by label text and search tags. The services
 * field is the list being shown, and getCount, getItem and getView read it directly. setServices
 * refills that list on mainDispatcher and clears filteredServices. The filter copies the full list
 * on its first run after that, searches the copy, and publishResults points services at the
 * result. An empty search restores the full copy.
 */
package au.gov.welsarix.elvinor.expressplus.libs.base.views.menuservices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServicesAdapter(
    context: Context,
    private val lifecycleScope: CoroutineScope,
    services: ArrayList<MenuService>,
    private val mainDispatcher: CoroutineDispatcher,
    private val resourceId: Int = R.layout.bm_item_service_menu
) : ArrayAdapter<MenuService>(context, resourceId, services) {

    /**
     * Null until the first filter run; it then holds the unfiltered list that each search runs
     * against.
     */
    private var filteredServices: MutableList<MenuService>? = null

    /**
     * Starts as the same list given to ArrayAdapter; publishResults later points it at filter
     * results.
     */
    private var services: MutableList<MenuService> = services

    /**
     * Changes the current list in place and sorts it by MenuService's natural order. The change and
     * notify are posted on mainDispatcher, so this may be called from other threads.
     */
    fun setServices(services: List<MenuService>) {
        AppLogger.tag("ServicesAdapter").debug("setServices: %d", services.size)
        // The copy is taken before the launch, so later changes by the caller do not reach the
        // posted update.
        val newServices = services.toList()
        lifecycleScope.launch(mainDispatcher) {
            // This mutates whichever list services points at, including an earlier filter result.
            this@ServicesAdapter.services.clear()
            this@ServicesAdapter.services.addAll(newServices)
            this@ServicesAdapter.services.sort()
            // Clearing the snapshot makes the next filter copy the new list instead of searching
            // stale entries.
            filteredServices = null
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return services.size
    }

    override fun getItem(position: Int): MenuService? {
        return services[position]
    }

    override fun getView(position: Int, v: View?, parent: ViewGroup): View {
        val menuService = services[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val convertView: View
        val holder: MenuViewHolder
        // A new row gets its holder stored as the plain tag, and recycled rows read it back
        // instead of looking up the views again.
        if (v == null) {
            convertView = inflater.inflate(resourceId, parent, false)
            holder = MenuViewHolder()
            // If the row layout lacks these ids, the holder fields stay null and the null checks
            // below skip them.
            holder.icon = convertView.findViewById(androidx.databinding.ktx.R.id.icon)
            holder.title = convertView.findViewById(androidx.databinding.ktx.R.id.title)
            convertView.tag = holder
        } else {
            convertView = v
            holder = convertView.tag as MenuViewHolder
        }

        // Set the menu service as a view tag
        convertView.setTag(R.id.`object`, menuService)
        if (holder.icon != null) holder.icon!!.text = menuService.getIcon(context)
        holder.title?.text = menuService.label
        return convertView
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            private fun matchTagText(service: MenuService, constraint: CharSequence): Boolean {
                // Matching is a case-insensitive substring test, so "pay" matches a tag
                // "Payments".
                for (tag in service.servicesEnum.moreMenuData.searchTags) {
                    if (tag.contains(constraint, ignoreCase = true)) {
                        return true
                    }
                }
                return false
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                var filteredArrayNames = ArrayList<MenuService>()

                // Setup filtered results set if needed
                if (filteredServices == null) filteredServices = ArrayList(services)
                // filteredServices is a snapshot taken on the first filter after setServices. Later
                // searches run against it, and an empty constraint restores it in full.
                if (constraint == null || constraint.isEmpty()) {

                    // No filter implemented we return all the list
                    results.values = filteredServices
                    results.count = if (filteredServices != null) filteredServices!!.size else 0
                } else {
                    for (service in filteredServices!!.indices) {
                        val data = filteredServices!![service]
                        // A service is kept if its toString or any of its search tags contains the
                        // constraint.
                        if (data.toString().contains(constraint, ignoreCase = true) || matchTagText(data,constraint)) {
                            filteredArrayNames.add(data)
                        }
                    }
                    results.count = filteredArrayNames.size
                    results.values = filteredArrayNames
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // A result that is not a list gives an empty list, so no rows are shown.
                services = if (results.values is MutableList<*>) results.values as MutableList<MenuService> else ArrayList()
                notifyDataSetChanged()
            }
        }
    }
}
