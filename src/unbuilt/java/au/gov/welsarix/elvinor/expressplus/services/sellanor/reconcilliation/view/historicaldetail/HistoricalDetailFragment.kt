/*
 * Hosts the historical balance detail screen: onCreateView builds a HistoricalDetailViewObservable
 * from the base class's viewModel and mainDispatcher, binds it to the view lifecycle and inflates
 * the layout. onViewCreated then gives that observable's adapter to the rvCss list, relying on
 * onCreateView having run first.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class HistoricalDetailFragment : HistoricalDetailFragmentBase() {

    lateinit var viewObservable: HistoricalDetailViewObservable

    /**
     * Must be assigned before onCreateView runs, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewObservable = HistoricalDetailViewObservable(viewModel, requireContext(), mainDispatcher).also { it.listenToLifecycle(viewLifecycleOwner) }
        return inflater.inflate(R.layout.fragment_balance_detail, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        detachViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rvCss)?.adapter = viewObservable.adapter
    }
}
