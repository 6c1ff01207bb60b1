/*
 * Builds the land size question screen the same way as the other fragments here: it makes a new
 * LandSizeViewObservable for each view, registers it against viewLifecycleOwner, binds it as a
 * variable into the inflated LayoutIds.A binding and returns the root.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.landsize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.base.resources.BindingIds
import app.core.base.resources.LayoutIds

class LandSizeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = LandSizeViewObservable(viewModel).let {
        it.registerLifecycle(viewLifecycleOwner)
        DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.A, container, false)
                .apply {
                    setVariable(BindingIds.n, it)
                    // Giving the binding the view's lifecycle owner lets lifecycle-aware values in
                    // the layout update, and stop updating once the view is destroyed.
                    lifecycleOwner = viewLifecycleOwner
                }.root
    }
}
