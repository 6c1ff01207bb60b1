/*
 * Builds the withholding summary screen. It creates a SummaryViewObservable from the view model,
 * context, view lifecycle and dispatcher, then inflates ccw_summary through data binding. It binds
 * the observable into that layout and hands the observable's adapter to the list. Both lateinit
 * fields must be ready in order: defaultDispatcher is assigned before onCreateView, and
 * viewObservable is assigned inside it.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class SummaryFragment : WithholdingBaseFragment() {

    /**
     * Replaced on every onCreateView; reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: SummaryViewObservable

    lateinit var defaultDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewObservable = SummaryViewObservable(
            getViewModel(),
            requireContext(),
            viewLifecycleOwner,
            defaultDispatcher
        ).also { it.bindLifecycleOwner(viewLifecycleOwner) }

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ccw_summary,
            container,
            false
        )
        // Without a lifecycle owner, binding expressions cannot observe LiveData and would not
        // refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        // 307 is the generated binding variable id for the observable
        binding.setVariable(307, viewObservable)

        // The adapter is set in code and comes from the same observable instance bound into the
        // layout above.
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = viewObservable.adapter

        return binding.root
    }
}
