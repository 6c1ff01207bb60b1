/*
 * Builds the inbox account-selection screen: it inflates the layout, sets up a vertical
 * RecyclerView backed by a DhsRecyclerViewAdapter, and hands the adapter each tile list that
 * AccountsViewObservable publishes. mainDispatcher must be assigned before onCreateView runs.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class AccountsFragment : BaseFragment() {
    /**
     * Being lateinit, reading it in onCreateView before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bm_fragment_inbox_nominee_selection, container, false)
        val adapter = DhsRecyclerViewAdapter(mainDispatcher)

        with(view.findViewById(R.id.inbox_nominee_recyclerview) as RecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = DefaultItemAnimator()
            this.adapter = adapter
        }

        AccountsViewObservable(landingPageViewModel(), viewLifecycleOwner).apply {
            // Observing with the view lifecycle owner stops updates once the view is destroyed, so
            // the adapter of a discarded view is not fed.
            accounts.observe(getViewLifecycleOwner()) {
                adapter.setData(it)
            }
        }

        onContentCreated()

        return view
    }
}
