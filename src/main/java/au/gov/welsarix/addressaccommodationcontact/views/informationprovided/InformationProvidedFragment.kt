/*
 * Builds the information-provided screen by inflating its layout with a new observable bound as
 * aacViewData. It then hands the finished binding and observable to observeReviewInfo.
 */
package au.gov.welsarix.addressaccommodationcontact.views.informationprovided

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.modules.aac.BR
import app.common.modules.aac.R

class InformationProvidedFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This constructor takes context first and the view model second, the reverse of the
        // declaration observable.
        return InformationProvidedViewObservable(requireContext(), viewModel).let { observable ->
            observable.registerLifecycle(viewLifecycleOwner)
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_information_provided,
                container,
                false
            ).apply {
                setVariable(BR.aacViewData, observable)
                lifecycleOwner = viewLifecycleOwner
            }.also {
                // Runs inside also, so it receives the binding after the variable and lifecycle
                // owner are set, while root is still what the method returns.
                observeReviewInfo(it, observable)
            }.root
        }
    }
}
