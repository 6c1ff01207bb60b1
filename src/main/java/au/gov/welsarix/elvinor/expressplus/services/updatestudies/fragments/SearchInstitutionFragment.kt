/*
 * Shows a searchable list of institution names for a state and hands the chosen institution back
 * to the screen below it on the back stack. Creating the view arms a one-shot fetch that runs on
 * the next resume, and the service result is turned into names on the UI thread. Those names seed
 * both the adapter and InstitutionFilter, so typing rebuilds the adapter from the filter's master
 * copy. A tap maps the filtered position back to the full institutions list, posts the match (or
 * null on cancel) under the key "Institution", then pops the back stack.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.navigation.fragment.navArgs
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse.Institution
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.InstitutionSearchBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils
import app.quanolin.network.QuanoLinService
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import bolts.Task
import java.util.Locale

/**
 * Fragment to search for institution and return result
 *
 */
class SearchInstitutionFragment : UpdateStudyFragment() {

    private lateinit var binding: InstitutionSearchBinding
    private lateinit var filter: InstitutionFilter
    private lateinit var adapter: ArrayAdapter<String>
    var service: AddressValidationService = QuanoLinService(HttpConnectionManager())

    /**
     * Set in onCreateView and cleared in onResume, so a fetch runs once per created view rather
     * than on every resume.
     */
    private var shouldFetch = false
    /**
     * Full service result in service order, or null until it arrives. findInstitution relies on
     * this order matching the order of the names given to the adapter.
     */
    private var institutions: List<Institution>? = null

    override val navigationResId = R.xml.navigational_historical

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstitutionSearchBinding.inflate(inflater, container, false)
        // Fetch each time the view is created, since the adapter and filter start out empty.
        shouldFetch = true
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (shouldFetch) {
            // Cleared before fetching, so a later resume of the same view does not fetch again and
            // append a second copy of every name through adapter.addAll.
            shouldFetch = false
            fetchData()
        }
    }

    /**
     * Setup views
     *
     */
    private fun setupViews() = binding.run {
        cannotFindButton.setOnClickListener { cancelSelection() }
        // The filter must exist before the adapter is used, because the adapter's getFilter
        // returns this field.
        filter = InstitutionFilter()
        adapter = InstitutionAdapter(requireContext())
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                applyFilterText(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        institutionList.adapter = adapter
        institutionList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> selectInstitution(position) }
    }

    inner class InstitutionAdapter(context: Context): ArrayAdapter<String>(context, R.layout.list_view_item_institution) {
        /**
         * Makes adapter.filter return the fragment's InstitutionFilter instead of ArrayAdapter's
         * own filter, so applyFilterText runs the custom matching.
         */
        override fun getFilter() = this@SearchInstitutionFragment.filter
    }

    /**
     * Fetch list of institutions from the service
     *
     */
    private fun fetchData() {
        val args: SearchInstitutionFragmentArgs by navArgs()
        showProgress()
        // processResult runs on the UI thread only if the service task succeeds. A fault skips it
        // and reaches onFetchComplete, which runs in either case and hides the progress indicator.
        service.institutions(session2, args.state)
            .onSuccess({ task -> processResult(task); null }, Task.UI_THREAD_EXECUTOR)
            ?.continueWith { task -> onFetchComplete(task) }
    }


    /**
     * Returns null to satisfy the Void result of the Bolts continuation. A fault from the service
     * or from processResult is logged and reported here.
     */
    private fun onFetchComplete(task: Task<*>): Void? {
        hideProgress()
        if (task.isFaulted) {
            AppLogger.tag("SearchInstitution").errorWithStack(task.error, "problem running task")
            AssessmentUtils.reportError()
        }
        return null
    }

    /**
     * Android's Filter does the matching off the UI thread and then calls publishResults on it, so
     * the list updates after this call returns.
     */
    private fun applyFilterText(text: String) = adapter.filter.filter(text)

    /**
     * Cancel institution selection and return to previous screen
     *
     */
    private fun cancelSelection() = returnResult(null)

    /**
     * Handle the arrival of the list of institutions
     * @param task the task object
     */
    private fun processResult(task: Task<List<Institution>>) {
        institutions = task.result
        // A null result leaves the adapter and filter empty. Otherwise each name is added in list
        // order, keeping adapter positions aligned with institutions.
        institutions?.let { list ->
            val items = ArrayList<String>(list.size)
            list.forEach {
                items.add(it.institutionName)
            }
            // Seeding the filter with the same names lets an empty query restore the full list.
            filter.setAllItems(items)
            adapter.addAll(items)
        }
    }

    /**
     * Select the institution
     * @param position Int
     */
    private fun selectInstitution(position: Int) {
        val result = findInstitution(position)
        returnResult(result)
    }

    /**
     * Post the selected institution to the previous screen and return to it
     * @param result Institution?
     */
    private fun returnResult(result: Institution?) {
        navController.previousSavedStateHandle?.getLiveData<Institution>("Institution")?.postValue(result)
        navController.popBackStack()
    }

    /**
     * Maps an adapter position, which may refer to a filtered view, back to an Institution. Throws
     * if the list is not loaded or no name matches.
     */
    private fun findInstitution(position: Int): Institution {
        val current = adapter.getItem(position)
        institutions?.let { list ->
            // Filtered items keep the original order, so the match is never before the filtered position
            for(i in position until list.size) {
                val institution = list[i]
                if(current == institution.institutionName) {
                    return institution
                }
            }
        }
        throw IllegalStateException("could not find institution")
    }

    /**
     * Filter class for filtering the results
     *
     */
    inner class InstitutionFilter: Filter() {
        /**
         * Master copy of all names, guarded by lock. lastConstraint and lastResults cache the
         * previous query so the next query can narrow it.
         */
        private var allItems: ArrayList<String>? = null
        private val lock = Any()
        private var lastResults: FilterResults? = null
        private var lastConstraint: String? = null

        fun setAllItems(values: List<String>) {
            synchronized(lock) {
                allItems = ArrayList(values)
                // Drops the cache so results narrowed from old data are not reused after new data
                // arrives.
                lastConstraint = null
                lastResults = null
            }
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val lastConstraint = if (!constraint.isNullOrEmpty()) {
                val stringToFilter = constraint.toString().lowercase(Locale.ENGLISH)
                val filterOn = lastConstraint?.let {
                    // If the new query extends the previous one (for example "uni" after "un"),
                    // only the previous results are searched. Any name matching "uni" by
                    // whole-name or word prefix also matched "un".
                    if (stringToFilter.startsWith(it)) {
                        (lastResults?.values as List<*>).filterIsInstance<String>()
                    } else null
                } ?: allItems

                // Copies the candidates under the lock so setAllItems cannot change them during
                // the loop.
                val allItems = synchronized(lock) { filterOn?.let { ArrayList(it) } ?: ArrayList() }
                val count = allItems.size
                val filteredList = ArrayList<String>()
                for (i in 0 until count) {
                    val item = allItems[i]
                    val itemChecked = item.lowercase(Locale.ENGLISH)
                    // A name matches if it starts with the query or if any space-separated word
                    // does. For example, "tech" matches "Sydney Tech Institute". The break stops a
                    // name from being added twice.
                    if (itemChecked.startsWith(stringToFilter)) {
                        filteredList.add(item)
                    } else {
                        val words = itemChecked.split(" ")
                        for (word in words) {
                            if (word.startsWith(stringToFilter)) {
                                filteredList.add(item)
                                break
                            }
                        }
                    }
                }
                results.values = filteredList
                results.count = filteredList.size
                stringToFilter
            } else {
                // A null or empty query returns every name and stores a null constraint, so the
                // next query searches the full list.
                val allItems = synchronized(lock) { allItems?.let { ArrayList(it) } ?: ArrayList() }
                results.values = allItems
                results.count = allItems.size
                null
            }
            this.lastConstraint = lastConstraint
            lastResults = results
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            val adapter = adapter
            val results1 = (results.values as List<*>).filterIsInstance<String>()
            // Replaces the adapter's contents with the matches. When nothing matches,
            // notifyDataSetInvalidated is used instead of notifyDataSetChanged.
            adapter.clear()
            adapter.addAll(results1)
            if (results.count > 0) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyDataSetInvalidated()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(state: String?) = SearchInstitutionFragment().apply {
            // Stores the state string in the arguments bundle under "state".
            arguments = Bundle().apply { putString("state", state) }
        }
    }
}
