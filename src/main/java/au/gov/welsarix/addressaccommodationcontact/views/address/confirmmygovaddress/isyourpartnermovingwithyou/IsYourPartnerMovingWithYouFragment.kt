/*
 * Builds the partner-moving question screen by pairing a view observable for that question with
 * the shared select-input layout. The observable is registered with the view lifecycle before the
 * binding receives it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.isyourpartnermovingwithyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.base.res.BindingIds
import shared.app.base.res.LayoutIds

class IsYourPartnerMovingWithYouFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = IsYourPartnerMovingWithYouViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInput, container,
            false).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            // Setting the lifecycle owner lets LiveData-backed bindings in the layout update while
            // the view exists and stop once it is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
