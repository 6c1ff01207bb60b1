/*
 * Builds the away-from-home choice screen of the extend-address flow from the select-input layout.
 * onCreateView creates an AacAwayFromHomeViewObservable over the fragment's viewModel and passes
 * it the view's lifecycle owner. It then inflates the layout with data binding, sets the
 * observable as the binding's observable variable and returns the root view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.awayfromhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.generated.resources.ids.BindingIds
import app.generated.resources.ids.LayoutIds

class AacAwayFromHomeFragment : AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val aacViewObservable: AbstractAacViewObservable = AacAwayFromHomeViewObservable(viewModel)
        aacViewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment framework attaches the returned view to the
        // container itself.
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.selectInputLayout, container, false)
        viewDataBinding.setVariable(BindingIds.observable, aacViewObservable)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }
}
