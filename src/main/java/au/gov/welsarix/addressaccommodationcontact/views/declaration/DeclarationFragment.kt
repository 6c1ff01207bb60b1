/*
 * Builds the declaration screen's view. A new observable bound to the shared view model is tied to
 * the view lifecycle, then set as the inflated layout's bound variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.common.modules.aac.BR
import app.common.modules.aac.R

class DeclarationFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new observable is built on each view creation and registered against
        // viewLifecycleOwner, not the fragment, before the layout is inflated.
        return DeclarationViewObservable(viewModel, requireContext()).let { observable ->
            observable.registerLifecycle(viewLifecycleOwner)
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_declaration_dls_only,
                container,
                false
            ).apply {
                setVariable(BR.aacViewData, observable)
                lifecycleOwner = viewLifecycleOwner
            }.root
        }
    }
}
