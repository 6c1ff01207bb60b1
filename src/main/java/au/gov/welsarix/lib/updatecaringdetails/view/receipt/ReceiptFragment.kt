package au.gov.welsarix.lib.updatecaringdetails.view.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * The caring details receipt: the update's receipt number and time, whether more updates are due,
 * and the finish button. It offers no menu.
 */
class ReceiptFragment : BaseBindingFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = ReceiptViewObservable(requireActivity().application, viewModel)
        observable.listenToLifecycle(viewLifecycleOwner)
        viewModel.updateProgressbar(visible = false)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.receipt, container, false)
        binding.setVariable(BR2.viewObservable, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
