/*
 * Builds the session details screen by inflating its binding, creating a
 * SessionDetailsViewObservable from the shared add-child view model and handing it to both the
 * layout and a SessionDetailsAdapter. The observable and the adapter are tied to the view's
 * lifecycle owner, so their subscriptions follow the view and not the fragment.
 */
package au.gov.welsarix.lib.sellanor.addchild.sessiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.lib.childcare.LayoutIds
import app.shared.core.lib.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.shared.core.lib.childcare.databinding.SessionDetailsBinding
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel

/**
 * Shows the session details from the add-child view model in a list.
 */
class SessionDetailsFragment : AddChildFragment() {

    private lateinit var viewObservable: SessionDetailsViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<SessionDetailsBinding>(
            inflater, LayoutIds.sessionDetailsLayout,
            container, false
        )

        // Bound values stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val rootView = binding.root
        val model: SellaNorAddChildViewModel = viewModel

        // A new observable is made for every created view, so a recreated view does not keep the
        // old one.
        viewObservable = SessionDetailsViewObservable(model)
        viewObservable.addLifecycleObserver(viewLifecycleOwner)
        binding.viewObservable = viewObservable

        val recyclerView: RecyclerView = rootView.findViewById(ViewIds.recyclerView)

        // States that the RecyclerView's own size does not depend on its contents.
        recyclerView.setHasFixedSize(true)

        val context = recyclerView.getContext()
        recyclerView.setLayoutManager(LinearLayoutManager(context))

        // The adapter registers with viewLifecycleOwner, so it subscribes on the view's ON_RESUME.
        val adapter = SessionDetailsAdapter(context, viewLifecycleOwner, viewObservable)

        recyclerView.setAdapter(adapter)

        return rootView
    }

}
