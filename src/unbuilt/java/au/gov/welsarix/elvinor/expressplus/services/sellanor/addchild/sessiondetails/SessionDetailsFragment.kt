/*
 * Builds the session details screen by inflating a data-binding layout and binding it to a new
 * SessionDetailsViewObservable built on the activity's shared view model. It then sets up a
 * RecyclerView list whose adapter receives that observable and the main dispatcher. Observation is
 * tied to the view lifecycle, so it ends when the view is torn down.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.sessiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SessionDetailsBinding
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class SessionDetailsFragment : SellaNorBaseFragment() {

    /**
     * Must be assigned before onCreateView runs, because reading an unassigned lateinit property
     * throws; it is only passed on to the adapter.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Replaced with a fresh instance each time the view is recreated.
     */
    lateinit var viewObservable: SessionDetailsViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding: SessionDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.ccs_add_child_fragment_session_details,
                container,
                false
            )
        // Without a lifecycle owner, the LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        // Set up the view-model and observables.
        viewObservable = SessionDetailsViewObservable(activityViewModel).also {
            // The view lifecycle owner is used rather than the fragment itself, so observers do
            // not outlive the destroyed view.
            it.startObserving(viewLifecycleOwner)
        }

        binding.viewObservable = viewObservable

        val sessionList = view.findViewById<RecyclerView>(R.id.rv_sessions)
        // This tells RecyclerView that content changes never resize the list itself, so it can
        // skip a full relayout.
        sessionList.setHasFixedSize(true)

        // use a linear layout manager
        sessionList.layoutManager = LinearLayoutManager(sessionList.context)

        // specify an adapter
        sessionList.adapter = SessionDetailsAdapter(
            sessionList.context,
            viewLifecycleOwner,
            viewObservable,
            mainDispatcher
        )

        return view
    }
}
