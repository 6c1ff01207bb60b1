/*
 * Inflates the provider dashboard layout and ties it to the view lifecycle. It then builds a
 * ProviderDashboardViewObservable from the context and the inherited viewModel, binds it to the
 * layout, and fills the provider list through a ProviderDashboardAdapter. All of this wiring
 * happens only when a context is available.
 */
package au.gov.welsarix.lib.sellanor.addchild.providerdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.childcare.subsidy.LayoutIds
import app.core.common.childcare.subsidy.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.common.childcare.subsidy.databinding.ProviderDashboardBinding

class ProviderDashboardFragment : AddChildFragment() {

    lateinit var viewObservable: ProviderDashboardViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_provider_dashboard, container, false) as ProviderDashboardBinding
        // Needed so LiveData used in the layout, such as the observable's title, updates the view.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        val root = dataBinding.root
        // Without a context, viewObservable stays unset and the list gets no adapter; reading the
        // property then throws.
        context?.let { context ->
            ProviderDashboardViewObservable(context, viewModel)
                .also { viewObservable ->
                    viewObservable.addLifecycleObserver(viewLifecycleOwner)
                    this.viewObservable = viewObservable
                    dataBinding.setViewObservable(viewObservable)

                    val recyclerView = root.findViewById<RecyclerView>(ViewIds.provider_list)
                    // Tells the RecyclerView that item changes never alter its own size.
                    recyclerView.setHasFixedSize(true)
                    recyclerView.layoutManager = LinearLayoutManager(context)

                    // The view lifecycle is passed in, so the adapter's subscription is disposed
                    // together with the view.
                    val adapter = ProviderDashboardAdapter(viewLifecycleOwner, this.viewObservable)
                    recyclerView.adapter = adapter
                }
        }
        return root
    }
}
