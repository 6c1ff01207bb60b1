/*
 * Builds the start-claim screen by inflating its layout and, when a context exists, creating a
 * StartClaimViewObservable and a StartClaimAdapter for the recycler view. Both objects follow the
 * fragment's view lifecycle owner, so their observations begin and end with the view.
 */
package au.gov.welsarix.lib.sellanor.addchild.startclaim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.lib.subsidy.childcare.LayoutIds
import app.core.lib.subsidy.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

class StartClaimFragment: AddChildFragment() {

    // Resources
    private lateinit var viewObservable: StartClaimViewObservable

    // Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_start_claim, container, false)

        // Without a context, the inflated view is returned with no adapter, and viewObservable is
        // left unset.
        context?.let { ctx ->
            viewObservable = StartClaimViewObservable(ctx, viewModel)
            // The view lifecycle owner is used rather than the fragment, so observation stops when
            // the view is destroyed even if the fragment remains.
            viewObservable.addLifecycleObserver(this@StartClaimFragment.viewLifecycleOwner)

            val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)

            // Configure the adapter
            recyclerView.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this.context)
                // The adapter subscribes to the children subject on ON_CREATE and disposes the
                // subscription on ON_DESTROY of this same owner.
                adapter = StartClaimAdapter(this@StartClaimFragment.viewLifecycleOwner, viewObservable)
            }
        }

        return view
    }
}
