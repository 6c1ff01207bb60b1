/*
 * Shows the unable-to-update screen. Each time the view is created, the fragment makes a new view
 * observable, ties its observing to the view lifecycle and binds it into the inflated layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.unabletoupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.databinding.UnableToUpdateBinding
import au.gov.welsarix.centrelinkexpressplus.R
import w7.PpeBaseFragment

class UnableToUpdateFragment : PpeBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this screen from adding menu items.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = UnableToUpdateViewObservable(requireContext(), viewModel)
        // This follows viewLifecycleOwner rather than the fragment, so observing stops when the
        // view is destroyed and a recreated view gets a new observable.
        observable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<UnableToUpdateBinding>(inflater, R.layout.ppe_fragment_unable_to_update, container, false)

        binding.unableToUpdate = observable
        // Lets the binding observe LiveData through the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
