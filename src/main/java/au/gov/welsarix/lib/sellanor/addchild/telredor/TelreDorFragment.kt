/*
 * Builds the TelreDor screen from the fragment_incorrect_details layout: inflates it with data
 * binding, makes a TelreDorViewObservable from the view model and the next and cancel click
 * streams, registers it with the view lifecycle, then sets it on the binding.
 */
package au.gov.welsarix.lib.sellanor.addchild.telredor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.lib.sellanor.LayoutIds
import au.gov.welsarix.lib.sellanor.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import au.gov.welsarix.lib.sellanor.databinding.FragmentTelreDorBinding
import com.jakewharton.rxbinding2.view.RxView

class TelreDorFragment : AddChildFragment() {
    lateinit var viewObservable: TelreDorViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentTelreDorBinding>(inflater, LayoutIds.fragment_incorrect_details, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root
        // Needs the inflated root for its button views, so it is created per view and replaces the
        // field on each view re-creation.
        viewObservable = TelreDorViewObservable(
            viewModel,
            RxView.clicks(root.findViewById<View>(ViewIds.btn_next)),
            RxView.clicks(root.findViewById<View>(ViewIds.btn_cancel))
        )
        viewObservable.addLifecycleObserver(viewLifecycleOwner)

        binding.setViewObservable(viewObservable)

        return root
    }
}
