/*
 * Builds the declaration screen. It creates a DeclarationViewObservable over the shared view model
 * and starts it listening on the view lifecycle. It then inflates the data-bound layout and hands
 * the observable to it as declarationModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.DeclarationBinding
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationFragment : AbstractNonLodgementTaxReturnFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val viewModel = getViewModel()

        // Inside let, it is the observable, so the binding gets an instance that is already
        // listening. lifecycleOwner is viewLifecycleOwner, so the layout's bindings follow the
        // view's lifetime, not the fragment's.
        return DeclarationViewObservable(context, viewModel).apply {
            listenToLifecycle(viewLifecycleOwner)
        }.let {
            DataBindingUtil.inflate<DeclarationBinding>(inflater, R.layout.fragment_nltr_declaration, container, false)
                .also { binding ->
                    binding.lifecycleOwner = viewLifecycleOwner
                    binding.declarationModel = it
                }
        }.root
    }
}
