/*
 * Inflates the received-all-pay road block layout and binds a new
 * RoadBlockReceivedAllPayViewObservable to it as the viewObservable variable. The observable is
 * built on the shared viewModel. Each onCreateView call makes a fresh observable, registered
 * against viewLifecycleOwner, the owner of the returned view rather than of the fragment.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.receivedallpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import shared.app.core.resources.ids.BindingIds
import shared.app.core.resources.ids.LayoutIds

class RoadBlockReceivedAllPayWorkFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.roadBlockReceivedAllPay,
                    container,
                    false)

            val viewObservable =
                    RoadBlockReceivedAllPayViewObservable(viewModel, requireContext())
                            .apply { registerLifecycleObserver(viewLifecycleOwner) }

            binding.setVariable(BindingIds.viewObservable, viewObservable)
            // Without a lifecycle owner, the binding would not observe LiveData values exposed by
            // the observable, so the layout would not update.
            binding.lifecycleOwner = viewLifecycleOwner

            return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
