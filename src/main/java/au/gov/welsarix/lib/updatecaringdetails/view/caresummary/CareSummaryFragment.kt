/*
 * Shows the care summary as a list: onCreate builds one CareSummaryViewObservable from the
 * fragment's viewModel and ties it to the fragment's lifecycle, onCreateView inflates the layout
 * and keeps its RecyclerView, and onViewCreated gives that list the observable's adapter. The
 * order matters because the adapter is read from viewObservable, which only exists once onCreate
 * has run.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.caresummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class CareSummaryFragment : BaseBindingFragment() {

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewObservable: CareSummaryViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Built in onCreate rather than per view, so the observable and its adapter survive a view
        // being recreated and the new RecyclerView is handed the same adapter.
        viewObservable = CareSummaryViewObservable(requireContext(), viewModel).apply { listenToLifecycle(this@CareSummaryFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_care_summary, container, false)

        recyclerView = rootView.findViewById(R.id.recyclerView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = viewObservable.adapter
    }
}
