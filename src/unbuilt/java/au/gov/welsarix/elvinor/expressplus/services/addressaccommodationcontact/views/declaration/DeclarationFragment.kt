/*
 * Builds the view for the declaration screen. It makes a DeclarationViewObservable from the shared
 * AAC view model and context, and ties that observable to the view's lifecycle. It then inflates
 * the data-bound declaration layout and hands the observable to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class DeclarationFragment:
    AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        // The observable is given viewLifecycleOwner rather than the fragment, because a fragment
        // on the back stack can outlive its view.
        val observable = DeclarationViewObservable(requireAacViewModel(), requireContext())
            .also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_declaration, container,false).apply {
            setVariable(BR.observable, observable)
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the view.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
